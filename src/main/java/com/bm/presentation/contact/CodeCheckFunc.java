/*
 * RxJava predicate over UniResult that delegates to HeartRateListPresenter.isSuccess. One
 * stateless shared instance serves every caller, so a filter keeps only responses passing that
 * check.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class CodeCheckFunc implements Func1<UniResult, Boolean> {

    private static final CodeCheckFunc INSTANCE = new CodeCheckFunc();

    private CodeCheckFunc() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult result) {
        return HeartRateListPresenter.isSuccess(result);
    }
}
