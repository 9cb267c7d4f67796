/*
 * Shared stateless step that wraps a page index into a Page by calling
 * HeartRateListPresenter.createPage; index 3 gives new Page(3, 20).
 */
package com.bm.presentation.contact;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class PageCreatorFunc implements Func1<Integer, Page> {

    private static final PageCreatorFunc INSTANCE = new PageCreatorFunc();

    private PageCreatorFunc() {
    }

    public static Func1<Integer, Page> getInstance() {
        return INSTANCE;
    }

    @Override
    public Page call(Integer page) {
        return HeartRateListPresenter.createPage(page);
    }
}
