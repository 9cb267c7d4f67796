/*
 * Stateless RxJava Func1 mapping each Bundle to the value PluginManager.startAndDescribe returns
 * for it; one shared instance is reused.
 */
package com.bm.cloud;

import org.osgi.framework.Bundle;

import rx.functions.Func1;

final class BundleMapper implements Func1 {
    private static final BundleMapper instance = new BundleMapper();

    private BundleMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bundle) {
        return PluginManager.startAndDescribe((Bundle) bundle);
    }
}
