package com.bm.ui.bluetooth;

import android.view.View;

/**
 * Forwards the click to onViewClick. The view id decides what happens there.
 */
class ThirdClickForwarder implements View.OnClickListener {

  final BluetoothHeartActivity_ activity;

  ThirdClickForwarder(BluetoothHeartActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onViewClick(view);
  }

}
