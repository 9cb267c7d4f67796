/*
 * Stores an activity and an int fixed at construction, so run can later pass both to
 * BluetoothHeartActivity_.superSetChartValue.
 */
package com.bm.ui.bluetooth;

class IntValueRunnable implements Runnable {

  final BluetoothHeartActivity_ activity;

  final int value;

  IntValueRunnable(BluetoothHeartActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public void run() {
    // runs the superclass implementation, not the UI-thread override
    BluetoothHeartActivity_.superSetChartValue(this.activity, this.value);
  }

}
