/*
 * Turns the view's item count into a page index through HeartRateListPresenter.computePageIndex,
 * using the loadMore flag fixed at creation. With the flag false the result is 1 whatever the
 * count is.
 */
package com.bm.presentation.contact;

import rx.functions.Func1;

final class PageComputeFunc implements Func1<Integer, Integer> {

    private final boolean flag;

    private PageComputeFunc(boolean flag) {
        this.flag = flag;
    }

    public static Func1<Integer, Integer> create(final boolean flag) {
        return new PageComputeFunc(flag);
    }

    @Override
    public Integer call(Integer count) {
        return HeartRateListPresenter.computePageIndex(flag, count);
    }
}
