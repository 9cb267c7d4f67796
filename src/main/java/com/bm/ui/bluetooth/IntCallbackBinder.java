/*
 * Adapts the manager's IntCallback to one BluetoothHeartActivity: each onValue passes its int
 * unchanged to setChartValue; instances come only from of.
 */
package com.bm.ui.bluetooth;

import com.bm.ui.bluetooth.weight.BluetoothManager;

final class IntCallbackBinder implements BluetoothManager.IntCallback {

  private final BluetoothHeartActivity activity;

  private IntCallbackBinder(BluetoothHeartActivity activity) {
    this.activity = activity;
  }

  public static BluetoothManager.IntCallback of(BluetoothHeartActivity activity) {
    return new IntCallbackBinder(activity);
  }

  @Override
  public void onValue(int p0) {
    this.activity.setChartValue(p0);
  }

}
