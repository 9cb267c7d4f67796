/*
 * Map step that turns the view's current item count into the page number to request, using the
 * loadMore flag captured at creation and AlbumPresenter.computePageNumber.
 */
package com.bm.presentation.album;

import rx.functions.Func1;

final class AlbumPageMapper implements Func1<Integer, Integer> {
    private final boolean loadMore;

    private AlbumPageMapper(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public static Func1<Integer, Integer> create(boolean loadMore) {
        return new AlbumPageMapper(loadMore);
    }

    @Override
    public Integer call(Integer count) {
        return AlbumPresenter.computePageNumber(loadMore, count);
    }
}
