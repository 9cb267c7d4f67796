/*
 * Adapts BluetoothHeartDetailActivity.hasElements into an RxJava Func1 through one shared
 * stateless instance, so it can be passed to operators repeatedly.
 */
package com.bm.ui.bluetooth;

import rx.functions.Func1;

final class ArrayFunc implements Func1 {

    private static final ArrayFunc INSTANCE = new ArrayFunc();

    private ArrayFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // The input must be a String array; any other object makes this cast throw
        // ClassCastException.
        return BluetoothHeartDetailActivity.hasElements((String[]) object);
    }
}
