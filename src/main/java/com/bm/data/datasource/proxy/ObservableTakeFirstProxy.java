/*
 * Invokes the method across the targets in insertion order and emits only the first non-null item,
 * then completes. If no target yields a non-null item, the result completes empty.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.Observable;

public class ObservableTakeFirstProxy<R> extends AbstractProxyBuilder<R> {

    @Override
    protected Object invokeOnTargets(Method method, Object[] args) {
        // The reflective calls happen when the returned Observable is subscribed, not when the
        // proxy method is called.
        return Observable
                .concat(
                        Observable.from(targets).map(
                                TakeFirstInvokeFunc.create(method, args)
                        ))
                .takeFirst(NonNullTakeFirstFunc.getInstance());
    }

}
