/*
 * Error callback for WeightListPresenter.loadPageList that only prints the stack trace, so the
 * view gets no signal beyond the refresh from doOnTerminate.
 */
package com.bm.presentation.contact;

import rx.functions.Action1;

final class WeightPageLoadErrorPrinter implements Action1<Throwable> {

    private static final WeightPageLoadErrorPrinter INSTANCE = new WeightPageLoadErrorPrinter();

    private WeightPageLoadErrorPrinter() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
