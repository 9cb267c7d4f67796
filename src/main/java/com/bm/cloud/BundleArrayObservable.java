/*
 * Stateless RxJava Func1 that turns a Bundle array into an Observable emitting each bundle in
 * array order; input that is not a Bundle array fails the cast.
 */
package com.bm.cloud;

import org.osgi.framework.Bundle;

import rx.Observable;
import rx.functions.Func1;

final class BundleArrayObservable implements Func1 {
    private static final BundleArrayObservable instance = new BundleArrayObservable();

    private BundleArrayObservable() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bundles) {
        return Observable.from((Bundle[]) bundles);
    }
}
