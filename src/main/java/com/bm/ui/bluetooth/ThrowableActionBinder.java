/*
 * Action1 error handler that casts each received object to Throwable and passes it to the held
 * activity's onCountdownError; built only through of.
 */
package com.bm.ui.bluetooth;

import rx.functions.Action1;

final class ThrowableActionBinder implements Action1 {

  private final BluetoothHeartActivity activity;

  private ThrowableActionBinder(BluetoothHeartActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(BluetoothHeartActivity activity) {
    return new ThrowableActionBinder(activity);
  }

  @Override
  public void call(Object p0) {
    this.activity.onCountdownError((Throwable) p0);
  }

}
