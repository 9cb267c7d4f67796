package com.bm.ui.login;

import rx.functions.Func1;

/**
 * Shared stateless map function that casts the loading value to Boolean and negates it, so the
 * send button is enabled only while not loading.
 */
final class LoadingNegateFunc implements Func1 {
    private static final LoadingNegateFunc INSTANCE = new LoadingNegateFunc();

    private LoadingNegateFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final java.lang.Object value) {
        return RegisterActivity.callNegateLoading((Boolean) value);
    }
}
