/*
 * Forwards each UniResult it receives to the presenter's handleLoadResult, turning that
 * package-private method into an RxJava Action1 subscriber callback. It keeps no state besides the
 * presenter given to create.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ResultConsumer implements Action1<UniResult> {

    private final NotificationListPresenter presenter;

    private ResultConsumer(NotificationListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UniResult> create(NotificationListPresenter presenter) {
        return new ResultConsumer(presenter);
    }

    @Override
    public void call(UniResult result) {
        presenter.handleLoadResult(result);
    }
}
