/*
 * Rx Action1 that casts each emitted value to Long and passes it to onPulseTick on the given heart
 * activity; any non-Long value throws ClassCastException.
 */
package com.bm.ui.bluetooth;

import rx.functions.Action1;

final class LongEventAction implements Action1 {
    private final BluetoothHeartActivity activity;

    private LongEventAction(BluetoothHeartActivity bluetoothHeartActivity) {
        this.activity = bluetoothHeartActivity;
    }

    /**
     * Because the constructor is private, this factory is the only way to get an instance.
     */
    public static Action1 create(BluetoothHeartActivity bluetoothHeartActivity) {
        return new LongEventAction(bluetoothHeartActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onPulseTick((Long) obj);
    }
}
