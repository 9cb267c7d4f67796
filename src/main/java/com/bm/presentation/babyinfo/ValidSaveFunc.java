/*
 * Shared filter for the save flow. It delegates to isSaveSuccess, so only non-null responses with
 * code 601 pass.
 */
package com.bm.presentation.babyinfo;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class ValidSaveFunc implements Func1 {
    private static final ValidSaveFunc INSTANCE = new ValidSaveFunc();

    private ValidSaveFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x0) {
        return BabyInfoPresenter.isSaveSuccess((UniResultSingleData)x0);
    }
}
