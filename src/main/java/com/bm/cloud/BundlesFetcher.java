/*
 * Stateless RxJava Func1 that maps an OSGi BundleContext to its getBundles array; input that is
 * not a BundleContext throws ClassCastException.
 */
package com.bm.cloud;

import org.osgi.framework.BundleContext;

import rx.functions.Func1;

final class BundlesFetcher implements Func1 {
    private static final BundlesFetcher instance = new BundlesFetcher();

    private BundlesFetcher() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bundleContext) {
        return ((BundleContext) bundleContext).getBundles();
    }
}
