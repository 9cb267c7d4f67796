/*
 * Holds the arguments for a later chart call: run passes the activity, series name and list
 * unchanged to BluetoothHeartActivity_.superShowChart.
 */
package com.bm.ui.bluetooth;

import java.util.List;

class HeartDataRunnable implements Runnable {

  final BluetoothHeartActivity_ activity;

  final String name;

  final List list;

  HeartDataRunnable(BluetoothHeartActivity_ activity, String name, List list) {
    this.activity = activity;
    this.name = name;
    this.list = list;
  }

  @Override
  public void run() {
    // runs the superclass implementation, not the UI-thread override
    BluetoothHeartActivity_.superShowChart(this.activity, this.name, this.list);
  }

}
