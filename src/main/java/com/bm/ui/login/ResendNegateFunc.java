package com.bm.ui.login;

import rx.functions.Func1;

/**
 * Shared stateless map function returning the negation of the Boolean loading value;
 * RegisterActivity uses it to disable baseContainer while loading is true.
 */
final class ResendNegateFunc implements Func1 {
    private static final ResendNegateFunc INSTANCE = new ResendNegateFunc();

    private ResendNegateFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final java.lang.Object value) {
        return RegisterActivity.callNegateResend((Boolean) value);
    }
}
