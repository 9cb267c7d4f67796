package com.bm.presentation.booking;

import rx.functions.Func1;

/**
 * Second map in the page calculation of loadDoctors. It turns the index from PageIndexFunc into a
 * Page of size 10 through DoctorDetailPresenter2.toPage.
 */
final class PageFromIntFunc implements Func1 {
    private static final PageFromIntFunc instance = new PageFromIntFunc();

    private PageFromIntFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object index) {
        return DoctorDetailPresenter2.toPage((Integer) index);
    }
}
