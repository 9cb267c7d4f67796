/*
 * A single shared Func1 that casts a String and returns WeightListAdapter.truncateText of it,
 * which keeps at most the first ten characters.
 */
package com.bm.presentation.view.adapter;

import rx.functions.Func1;

final class StringTruncateFunc
        implements Func1 { // rx.functions.Func1

    private StringTruncateFunc() {
    }


    private static final StringTruncateFunc INSTANCE = new StringTruncateFunc();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(final Object o) {
        return WeightListAdapter.truncateText((String) o);
    }
}
