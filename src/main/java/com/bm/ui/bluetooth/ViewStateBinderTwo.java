/*
 * Same shape as ViewStateBinder, but it passes the View and BluetoothState to onStateChanged
 * instead of updateVisibility, on the activity given to of.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.BluetoothState;
import com.ogaclejapan.rx.binding.Rx;

final class ViewStateBinderTwo implements Rx.Action {

  private final BluetoothHeartActivity activity;

  private ViewStateBinderTwo(BluetoothHeartActivity activity) {
    this.activity = activity;
  }

  public static Rx.Action of(BluetoothHeartActivity activity) {
    return new ViewStateBinderTwo(activity);
  }

  @Override
  public void call(Object p0, Object p1) {
    this.activity.onStateChanged((View) p0, (BluetoothState) p1);
  }

}
