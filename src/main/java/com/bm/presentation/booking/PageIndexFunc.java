package com.bm.presentation.booking;

import rx.functions.Func1;

/**
 * Calculate next page index from current
 * loaded doctor numbers.
 *
 * you could use this function to a stream
 *
 *
 * @see rx.Observable#map(Func1)
 * @see DoctorDetailPresenter2#nextPageIndex(boolean, Integer)
 */
final class PageIndexFunc implements Func1 {
    private final boolean loadMore;

    private PageIndexFunc(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public static Func1 create(boolean loadMore) {
        return wrap(loadMore);
    }

    private static Func1 wrap(boolean loadMore) {
        return new PageIndexFunc(loadMore);
    }

    /**
     * The count must be an Integer; with loadMore true a null count throws. Example: 10 shown
     * gives page 2.
     */
    @Override
    public Object call(Object count) {
        return DoctorDetailPresenter2.nextPageIndex(loadMore, ((Integer) count));
    }
}
