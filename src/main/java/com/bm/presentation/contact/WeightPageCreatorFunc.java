/*
 * Shared stateless step that wraps a page index into a Page by calling
 * WeightListPresenter.createPage; index 2 gives new Page(2, 20).
 */
package com.bm.presentation.contact;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class WeightPageCreatorFunc implements Func1<Integer, Page> {

    private static final WeightPageCreatorFunc INSTANCE = new WeightPageCreatorFunc();

    private WeightPageCreatorFunc() {
    }

    public static Func1<Integer, Page> getInstance() {
        return INSTANCE;
    }

    @Override
    public Page call(Integer page) {
        return WeightListPresenter.createPage(page);
    }
}
