package com.bm.ui.login;

import rx.functions.Func2;

/**
 * Shared stateless combiner for canSend: it casts both values to Boolean and returns first &&
 * !second through RegisterActivity's andNot.
 */
final class AndCombineFunc implements Func2 {
    private static final AndCombineFunc INSTANCE = new AndCombineFunc();

    private AndCombineFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final java.lang.Object first, final java.lang.Object second) {
        return RegisterActivity.callAndNot((Boolean) first, (Boolean) second);
    }
}
