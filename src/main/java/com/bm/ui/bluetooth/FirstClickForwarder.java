/*
 * Click listener that hands every clicked view to onViewClick on the held BluetoothHeartActivity_.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class FirstClickForwarder implements View.OnClickListener {

  final BluetoothHeartActivity_ activity;

  FirstClickForwarder(BluetoothHeartActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onViewClick(view);
  }

}
