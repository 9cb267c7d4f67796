/*
 * Maps each target to the Observable that its reflected method returns for the captured arguments.
 * Any exception from reflection, from the method itself or from the cast to Observable is rethrown
 * wrapped in a RuntimeException, which the map operator turns into onError.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.Observable;
import rx.functions.Func1;

final class MethodInvokeFunc implements Func1 {

    private final Method method;
    private final Object[] args;

    private MethodInvokeFunc(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public static Func1 create(Method method, Object[] args) {
        return new MethodInvokeFunc(method, args);
    }

    @Override
    public Object call(Object o) {
        try {
            return (Observable) method.invoke(o, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
