/*
 * Passes each click to onViewClick of the held BluetoothHeartActivity_, which decides what the
 * view does.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class FifthClickForwarder implements View.OnClickListener {

  final BluetoothHeartActivity_ activity;

  FifthClickForwarder(BluetoothHeartActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onViewClick(view);
  }

}
