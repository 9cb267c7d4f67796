/*
 * RxJava Func1 predicate that holds one bundle name and, for each Bundle it receives, returns
 * whatever PluginManager.matchesBundleName reports for that name and bundle.
 */
package com.bm.cloud;

import org.osgi.framework.Bundle;

import rx.functions.Func1;

final class BundleFilter implements Func1 {
    private final String bundleName;

    private BundleFilter(String bundleName) {
        this.bundleName = bundleName;
    }

    public static Func1 create(String bundleName) {
        return new BundleFilter(bundleName);
    }

    @Override
    public Object call(Object bundle) {
        return PluginManager.matchesBundleName(this.bundleName, (Bundle) bundle);
    }
}
