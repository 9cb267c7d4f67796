/*
 * Shared filter used by uploadAvatar. It delegates to BabyInfoPresenter.isUploadSuccess, so only
 * non-null responses with code 601 pass.
 */
package com.bm.presentation.babyinfo;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class IsSaveSuccessFunc implements Func1 {
    private static final IsSaveSuccessFunc INSTANCE = new IsSaveSuccessFunc();

    private IsSaveSuccessFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x0) {
        return BabyInfoPresenter.isUploadSuccess((UniResultSingleData)x0);
    }
}
