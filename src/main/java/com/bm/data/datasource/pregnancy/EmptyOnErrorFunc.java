/*
 * Shared, stateless error handler for onErrorResumeNext that replaces any failure with a stream
 * emitting a single null, produced by PregnancyTestDataSource.emptyObservable.
 */
package com.bm.data.datasource.pregnancy;

import rx.functions.Func1;

final class EmptyOnErrorFunc implements Func1 {

    private static final EmptyOnErrorFunc INSTANCE = new EmptyOnErrorFunc();

    private EmptyOnErrorFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return PregnancyTestDataSource.emptyObservable((Throwable) throwable);
    }
}
