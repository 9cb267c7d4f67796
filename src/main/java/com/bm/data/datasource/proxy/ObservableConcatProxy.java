/*
 * Runs the method on each target and concatenates the resulting observables in the order the
 * targets were added, with null items removed. For example, targets emitting [a] and [null, b]
 * yield a, then b.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.Observable;

public class ObservableConcatProxy<R> extends AbstractProxyBuilder<R> {

    @Override
    protected Object invokeOnTargets(Method method, Object[] args) {
        return Observable.concat(
                Observable.from(targets).map(
                        MethodInvokeFunc.create(method, args)
                )
        ).filter(NonNullFilterFunc.getInstance());
    }

}
