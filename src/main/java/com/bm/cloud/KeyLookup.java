/*
 * Stateless RxJava Func1 mapping a String to whatever PluginManager.getVarsAgent returns for it;
 * input that is not a String fails the cast.
 */
package com.bm.cloud;

import rx.functions.Func1;

final class KeyLookup implements Func1 {
    private static final KeyLookup instance = new KeyLookup();

    private KeyLookup() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return PluginManager.getVarsAgent((String) value);
    }
}
