/*
 * Stateless shared Rx function that turns a page index into a Page request of size 10 through
 * VideoListPresenter.toPageRequest.
 */
package com.bm.presentation.videolist;

import rx.functions.Func1;

final class PageFunc implements Func1 {

    private static final PageFunc INSTANCE = new PageFunc();

    private PageFunc() {
    }

    @Override
    public Object call(Object o) {
        return VideoListPresenter.toPageRequest((Integer)o);
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
