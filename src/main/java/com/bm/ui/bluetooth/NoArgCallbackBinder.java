/*
 * Turns the manager's no-argument VoidCallback into a call to onError on the held
 * HeartRatePresenter, so each such event reaches the presenter; built only through of.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.contact.HeartRatePresenter;
import com.bm.ui.bluetooth.weight.BluetoothManager;

final class NoArgCallbackBinder implements BluetoothManager.VoidCallback {

  private final HeartRatePresenter presenter;

  private NoArgCallbackBinder(HeartRatePresenter presenter) {
    this.presenter = presenter;
  }

  public static BluetoothManager.VoidCallback of(HeartRatePresenter presenter) {
    return new NoArgCallbackBinder(presenter);
  }

  @Override
  public void onEvent() {
    this.presenter.onError();
  }

}
