/*
 * Success callback bound to a PageListPresenter and the loadMore flag of its request; each
 * delivered list goes to showPages with that flag, so the view gets the same flag the page index
 * was computed with.
 */
package com.bm.presentation.paging;

import java.util.List;

import rx.functions.Action1;

final class PageResultAction implements Action1 {

    private final PageListPresenter presenter;

    private final boolean loadMore;

    private PageResultAction(PageListPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void call(Object o) {
        presenter.showPages(loadMore, (List) o);
    }

    public static Action1 create(PageListPresenter presenter, boolean loadMore) {
        return new PageResultAction(presenter, loadMore);
    }
}
