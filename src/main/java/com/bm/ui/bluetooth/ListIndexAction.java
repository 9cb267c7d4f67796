/*
 * An RxJava Action1 that keeps a list and an int array and passes them, together with each emitted
 * Integer, to BluetoothHeartDetailActivity.addPoint.
 */
package com.bm.ui.bluetooth;

import java.util.List;

import rx.functions.Action1;

final class ListIndexAction implements Action1 {

    private final List list;
    /**
     * The same list and array objects are reused on every call and shared with whoever created the
     * action.
     */
    private final int[] values;

    private ListIndexAction(List list, int[] values) {
        this.list = list;
        this.values = values;
    }

    public static Action1 create(List list, int[] values) {
        return new ListIndexAction(list, values);
    }

    @Override
    public void call(Object object) {
        // Each emitted item must be an Integer, or this cast throws ClassCastException.
        BluetoothHeartDetailActivity.addPoint(list, values, (Integer) object);
    }
}
