/*
 * Wraps BluetoothHeartDetailActivity.splitByDash as an RxJava Func1 over strings, served from one
 * shared stateless instance.
 */
package com.bm.ui.bluetooth;

import rx.functions.Func1;

final class FormatTextFunc implements Func1 {

    private static final FormatTextFunc INSTANCE = new FormatTextFunc();

    private FormatTextFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // The input must be a String, or the cast throws ClassCastException.
        return BluetoothHeartDetailActivity.splitByDash((String) object);
    }
}
