/*
 * Rx function that holds the loadMore flag and maps the view's current item count to the page
 * index computed by VideoListPresenter.pageIndex.
 */
package com.bm.presentation.videolist;

import rx.functions.Func1;

final class PageIndexFunc implements Func1 {

    private final boolean flag;

    private PageIndexFunc(boolean flag) {
        this.flag = flag;
    }

    @Override
    public Object call(Object o) {
        return VideoListPresenter.pageIndex(flag, (Integer)o);
    }

    public static Func1 create(boolean flag) {
        return new PageIndexFunc(flag);
    }
}
