/*
 * A single shared Func1 that casts a Double and returns WeightListAdapter.formatWeight of it. For
 * example, 52.5 becomes "52.5kg".
 */
package com.bm.presentation.view.adapter;

import rx.functions.Func1;

final class DoubleToKgFunc
        implements Func1 { // rx.functions.Func1

    private DoubleToKgFunc() {
    }


    private static final DoubleToKgFunc INSTANCE = new DoubleToKgFunc();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(final Object o) {
        return WeightListAdapter.formatWeight((Double) o);
    }
}
