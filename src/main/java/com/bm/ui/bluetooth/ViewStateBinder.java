/*
 * Rx.Action tied to one activity: casts its arguments to a View and a BluetoothState and calls
 * that activity's updateVisibility with them, so each instance keeps its own target.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.BluetoothState;
import com.ogaclejapan.rx.binding.Rx;

final class ViewStateBinder implements Rx.Action {

  private final BluetoothHeartActivity activity;

  private ViewStateBinder(BluetoothHeartActivity activity) {
    this.activity = activity;
  }

  public static Rx.Action of(BluetoothHeartActivity activity) {
    return new ViewStateBinder(activity);
  }

  @Override
  public void call(Object p0, Object p1) {
    this.activity.updateVisibility((View) p0, (BluetoothState) p1);
  }

}
