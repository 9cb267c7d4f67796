/*
 * Action1 that casts each emitted item to Kind and passes it to the held activity's onDataChanged;
 * any other type throws ClassCastException.
 */
package com.bm.ui.bluetooth;

import com.ogaclejapan.rx.binding.Kind;

import rx.functions.Action1;

final class KindActionBinder implements Action1 {

  private final BluetoothHeartActivity activity;

  private KindActionBinder(BluetoothHeartActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(BluetoothHeartActivity activity) {
    return new KindActionBinder(activity);
  }

  @Override
  public void call(Object p0) {
    this.activity.onDataChanged((Kind) p0);
  }

}
