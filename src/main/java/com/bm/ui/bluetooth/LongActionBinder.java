/*
 * Action1 that casts each emitted item to Long for the held activity's onCountdownTick; a non-Long
 * item throws ClassCastException.
 */
package com.bm.ui.bluetooth;

import rx.functions.Action1;

final class LongActionBinder implements Action1 {

  private final BluetoothHeartActivity activity;

  private LongActionBinder(BluetoothHeartActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(BluetoothHeartActivity activity) {
    return new LongActionBinder(activity);
  }

  @Override
  public void call(Object p0) {
    this.activity.onCountdownTick((Long) p0);
  }

}
