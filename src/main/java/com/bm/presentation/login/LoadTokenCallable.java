/*
 * Defers a call to EditUserInfoPresenter.isHeightInRange with a key fixed at creation, exposing it
 * as a ThrowingSupplier that can run later.
 */
package com.bm.presentation.login;

import com.bm.common.function.ThrowingSupplier;

final class LoadTokenCallable implements ThrowingSupplier {
    private final String key;

    private LoadTokenCallable(String key) {
        this.key = key;
    }

    public static ThrowingSupplier create(String key) {
        return new LoadTokenCallable(key);
    }

    private static ThrowingSupplier createAction(String key) {
        return new LoadTokenCallable(key);
    }

    @Override
    public Object call() {
        try {
            return EditUserInfoPresenter.isHeightInRange(this.key);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is erased, so the cast does nothing at run time and whatever was thrown, checked or not,
     * leaves call as is; the RuntimeException return type only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
