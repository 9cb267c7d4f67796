/*
 * Stateless RxJava Func1 that maps a BundleContext to the array from its getBundles call, which
 * holds the bundles installed in that OSGi framework.
 */
package com.bm.cloud;

import org.osgi.framework.BundleContext;

import rx.functions.Func1;

final class BundleListFetcher implements Func1 {
    private static final BundleListFetcher instance = new BundleListFetcher();

    private BundleListFetcher() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bundleContext) {
        return ((BundleContext) bundleContext).getBundles();
    }
}
