/*
 * Second map step of the page computation in search: wraps the page number in a Page of size 10
 * through SearchPresenter.toPage.
 */
package com.bm.presentation.booking;

import rx.functions.Func1;

final class PageMapper implements Func1 {
    private static final PageMapper INSTANCE = new PageMapper();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private PageMapper() {
    }

    @Override
    public Object call(Object o) {
        return SearchPresenter.toPage((Integer) o);
    }
}
