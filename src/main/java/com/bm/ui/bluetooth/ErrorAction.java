/*
 * Rx Action1 that forwards each error it receives to onTimeoutError on the held activity, so it
 * can serve as the error callback of a subscription.
 */
package com.bm.ui.bluetooth;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final BluetoothWeightNormalActivity presenter;

    private ErrorAction(BluetoothWeightNormalActivity bluetoothWeightNormalActivity) {
        this.presenter = bluetoothWeightNormalActivity;
    }

    public static Action1 create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity) {
        return new ErrorAction(bluetoothWeightNormalActivity);
    }

    private static Action1 createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity) {
        return new ErrorAction(bluetoothWeightNormalActivity);
    }

    @Override
    public void call(Object obj) {
        // Casting to Throwable throws ClassCastException for any other value.
        this.presenter.onTimeoutError((Throwable) obj);
    }
}
