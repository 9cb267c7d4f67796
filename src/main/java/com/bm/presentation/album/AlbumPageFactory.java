/*
 * Stateless singleton map step that turns a page number into a Page via AlbumPresenter.buildPage,
 * which fixes the page size at 10.
 */
package com.bm.presentation.album;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class AlbumPageFactory implements Func1<Integer, Page> {
    private static final AlbumPageFactory INSTANCE = new AlbumPageFactory();

    private AlbumPageFactory() {
    }

    public static Func1<Integer, Page> get() {
        return INSTANCE;
    }

    @Override
    public Page call(Integer page) {
        return AlbumPresenter.buildPage(page);
    }
}
