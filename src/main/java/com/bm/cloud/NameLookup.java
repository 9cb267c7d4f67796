/*
 * Stateless RxJava Func1 mapping a String to the result of calling PluginManager.logSearchAgent
 * with it.
 */
package com.bm.cloud;

import rx.functions.Func1;

final class NameLookup implements Func1 {
    private static final NameLookup instance = new NameLookup();

    private NameLookup() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return PluginManager.logSearchAgent((String) value);
    }
}
