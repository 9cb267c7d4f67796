/*
 * Shared Func1 in loadFriendPage that turns the page index from PageIndexFunc2 into a Page with
 * size 10 through DoctorAddPresenterA.toPage.
 */
package com.bm.presentation.booking;

import rx.functions.Func1;

final class PageFunc implements Func1 {
    private static final PageFunc INSTANCE = new PageFunc();

    private PageFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object count) {
        return DoctorAddPresenterA.toPage((Integer)count);
    }
}
