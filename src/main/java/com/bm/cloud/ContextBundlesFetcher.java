/*
 * Stateless RxJava Func1 that maps a BundleContext to the Bundle array from getBundles, letting a
 * stream step from a framework context to its bundles.
 */
package com.bm.cloud;

import org.osgi.framework.BundleContext;

import rx.functions.Func1;

final class ContextBundlesFetcher implements Func1 {
    private static final ContextBundlesFetcher instance = new ContextBundlesFetcher();

    private ContextBundlesFetcher() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bundleContext) {
        return ((BundleContext) bundleContext).getBundles();
    }
}
