/*
 * Stateless RxJava Func1 mapping a String to the result of PluginManager.logUpdateAgent for it,
 * through one shared instance.
 */
package com.bm.cloud;

import rx.functions.Func1;

final class ModelLookup implements Func1 {
    private static final ModelLookup instance = new ModelLookup();

    private ModelLookup() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return PluginManager.logUpdateAgent((String) value);
    }
}
