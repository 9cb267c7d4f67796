/*
 * Forwards every click, with its view, to onViewClick of the held BluetoothHeartActivity_ for
 * handling.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class SecondClickForwarder implements View.OnClickListener {

  final BluetoothHeartActivity_ activity;

  SecondClickForwarder(BluetoothHeartActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onViewClick(view);
  }

}
