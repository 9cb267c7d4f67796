/*
 * Stateless singleton two-argument function that casts both arguments to String and returns what
 * PairedTextAdapter.PairedTextViewHolder.pairStrings builds from them.
 */
package com.bm.presentation.view.adapter;

import rx.functions.Func2;

final class StringPairFunc implements Func2 {

    private static final StringPairFunc INSTANCE = new StringPairFunc();

    private StringPairFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1, Object t2) {
        return PairedTextAdapter.PairedTextViewHolder.pairStrings((String) t1, (String) t2);
    }
}
