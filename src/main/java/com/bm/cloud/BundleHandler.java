/*
 * RxJava Action1 that hands each emitted Bundle to the addPlugin method of the PluginManager it
 * was created with, so a subscriber can register plugins.
 */
package com.bm.cloud;

import org.osgi.framework.Bundle;

import rx.functions.Action1;

final class BundleHandler implements Action1 {
    private final PluginManager service;

    private BundleHandler(PluginManager service) {
        this.service = service;
    }

    public static Action1 create(PluginManager service) {
        return new BundleHandler(service);
    }

    @Override
    public void call(Object bundle) {
        this.service.addPlugin((Bundle) bundle);
    }
}
