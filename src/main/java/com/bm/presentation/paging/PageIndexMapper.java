/*
 * Func1 carrying the loadMore flag so the page index can be computed inside a map step; it passes
 * the flag and the item count to PageListPresenter.pageIndex.
 */
package com.bm.presentation.paging;

import rx.functions.Func1;

final class PageIndexMapper implements Func1 {

    private final boolean loadMore;

    private PageIndexMapper(boolean loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public Object call(Object o) {
        return PageListPresenter.pageIndex(loadMore, (Integer) o);
    }

    public static Func1 create(boolean loadMore) {
        return new PageIndexMapper(loadMore);
    }
}
