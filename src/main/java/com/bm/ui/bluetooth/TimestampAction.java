/*
 * Rx Action1 that forwards each emitted value to onStatusTimeout on the held activity, for use as
 * the onNext callback of a subscription.
 */
package com.bm.ui.bluetooth;

import rx.functions.Action1;

final class TimestampAction implements Action1 {
    private final BluetoothWeightNormalActivity presenter;

    private TimestampAction(BluetoothWeightNormalActivity bluetoothWeightNormalActivity) {
        this.presenter = bluetoothWeightNormalActivity;
    }

    public static Action1 create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity) {
        return new TimestampAction(bluetoothWeightNormalActivity);
    }

    private static Action1 createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity) {
        return new TimestampAction(bluetoothWeightNormalActivity);
    }

    @Override
    public void call(Object obj) {
        // The value must be a Long; any other type makes the cast throw ClassCastException.
        this.presenter.onStatusTimeout((Long) obj);
    }
}
