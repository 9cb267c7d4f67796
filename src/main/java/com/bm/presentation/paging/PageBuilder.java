/*
 * Shared stateless Func1 that turns a page index into a 10-item Page through
 * PageListPresenter.createPage.
 */
package com.bm.presentation.paging;

import rx.functions.Func1;

final class PageBuilder implements Func1 {

    private static final PageBuilder INSTANCE = new PageBuilder();

    private PageBuilder() {
    }

    @Override
    public Object call(Object o) {
        return PageListPresenter.createPage((Integer) o);
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }
}
