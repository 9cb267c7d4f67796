/*
 * Shared, stateless filter predicate that keeps only non-null UniResult items. It drops the null
 * placeholder EmptyOnErrorFunc emits after an error, so the stream then just completes.
 */
package com.bm.data.datasource.pregnancy;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class NonNullResultFunc implements Func1 {

    private static final NonNullResultFunc INSTANCE = new NonNullResultFunc();

    private NonNullResultFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object uniResult) {
        return PregnancyTestDataSource.hasResult((UniResult) uniResult);
    }
}
