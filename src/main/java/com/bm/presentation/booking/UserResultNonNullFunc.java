package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Filter predicate in UserListPresenter.requestUsers that drops null replies before they reach
 * showResult. Replies with any code pass through.
 */
final class UserResultNonNullFunc implements Func1 {
    private static final UserResultNonNullFunc instance = new UserResultNonNullFunc();

    private UserResultNonNullFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return UserListPresenter.isNotNull((UniResult) o);
    }
}
