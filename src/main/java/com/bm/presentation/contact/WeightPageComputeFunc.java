/*
 * Turns the view's item count into a page index through WeightListPresenter.computePageIndex,
 * using the loadMore flag fixed at creation. With the flag false the result is 1 for any count.
 */
package com.bm.presentation.contact;

import rx.functions.Func1;

final class WeightPageComputeFunc implements Func1<Integer, Integer> {

    private final boolean flag;

    private WeightPageComputeFunc(boolean flag) {
        this.flag = flag;
    }

    public static Func1<Integer, Integer> create(final boolean flag) {
        return new WeightPageComputeFunc(flag);
    }

    @Override
    public Integer call(Integer count) {
        return WeightListPresenter.computePageIndex(flag, count);
    }
}
