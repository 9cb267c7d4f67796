/*
 * Stateless RxJava Func1 turning a Bundle array into an Observable of its elements; an empty array
 * yields an Observable that completes without emitting.
 */
package com.bm.cloud;

import org.osgi.framework.Bundle;

import rx.Observable;
import rx.functions.Func1;

final class BundleStreamObservable implements Func1 {
    private static final BundleStreamObservable instance = new BundleStreamObservable();

    private BundleStreamObservable() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bundles) {
        return Observable.from((Bundle[]) bundles);
    }
}
