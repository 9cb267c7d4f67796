/*
 * Sends each clicked view unchanged to the held BluetoothHeartActivity_'s onViewClick, which
 * handles the click.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class FourthClickForwarder implements View.OnClickListener {

  final BluetoothHeartActivity_ activity;

  FourthClickForwarder(BluetoothHeartActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onViewClick(view);
  }

}
