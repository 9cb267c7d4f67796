/*
 * Stateless Rx map step for the avatar upload. It casts the response to UniResultSingleData and
 * returns its data as a Map via extractAvatarMap.
 */
package com.bm.presentation.babyinfo;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class ExtractAvatarMapFunc implements Func1 {
    private static final ExtractAvatarMapFunc INSTANCE = new ExtractAvatarMapFunc();

    private ExtractAvatarMapFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x0) {
        return BabyInfoPresenter.extractAvatarMap((UniResultSingleData)x0);
    }
}
