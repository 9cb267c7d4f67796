/*
 * Func1 that turns the view's count into the next page index through
 * DoctorAddPresenterB.nextPageIndex. The loadMore flag is fixed at creation, and with it false the
 * result is always 1.
 */
package com.bm.presentation.booking;

import rx.functions.Func1;

final class PageIndexFuncB implements Func1 {
    private final boolean pageFlag;

    private PageIndexFuncB(boolean pageFlag) {
        this.pageFlag = pageFlag;
    }

    public static Func1 create(boolean loadMore) {
        return new PageIndexFuncB(loadMore);
    }

    @Override
    public Object call(Object count) {
        return DoctorAddPresenterB.nextPageIndex(this.pageFlag, (Integer) count);
    }
}
