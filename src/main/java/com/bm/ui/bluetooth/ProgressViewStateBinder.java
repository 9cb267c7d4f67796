/*
 * Shared stateless Rx.Action that casts its arguments to a CircularProgressView and a
 * BluetoothState and passes both to BluetoothHeartActivity.updateProgressStatus, so each bound
 * state reaches that method with its view.
 */
package com.bm.ui.bluetooth;

import com.bm.ui.bluetooth.weight.BluetoothState;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.ogaclejapan.rx.binding.Rx;

final class ProgressViewStateBinder implements Rx.Action {

  private static final ProgressViewStateBinder INSTANCE = new ProgressViewStateBinder();

  private ProgressViewStateBinder() {
  }

  public static Rx.Action instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object p0, Object p1) {
    BluetoothHeartActivity.updateProgressStatus((CircularProgressView) p0, (BluetoothState) p1);
  }

}
