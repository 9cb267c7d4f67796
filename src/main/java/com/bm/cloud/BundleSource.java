/*
 * Stateless RxJava Func1 that wraps a Bundle array in an Observable, which emits each element in
 * order and then completes.
 */
package com.bm.cloud;

import org.osgi.framework.Bundle;

import rx.Observable;
import rx.functions.Func1;

final class BundleSource implements Func1 {
    private static final BundleSource instance = new BundleSource();

    private BundleSource() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bundles) {
        return Observable.from((Bundle[]) bundles);
    }
}
