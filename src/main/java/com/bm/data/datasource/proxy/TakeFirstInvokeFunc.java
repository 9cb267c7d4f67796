/*
 * Does the same mapping as MethodInvokeFunc for the take-first proxy. It calls the method
 * reflectively on each target with the captured arguments and casts the result to Observable,
 * wrapping any failure in a RuntimeException that surfaces through onError.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.Method;

import rx.Observable;
import rx.functions.Func1;

final class TakeFirstInvokeFunc implements Func1 {

    private final Method method;
    private final Object[] args;

    private TakeFirstInvokeFunc(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public static Func1 create(Method method, Object[] args) {
        return new TakeFirstInvokeFunc(method, args);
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
