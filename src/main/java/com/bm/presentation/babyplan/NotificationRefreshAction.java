/*
 * Success callback for the deleteNotification request. Each value is cast unchecked to
 * UniResult<ItemInfo> and passed to handleRefreshResult, which calls onStatusLoaded on code 601.
 */
package com.bm.presentation.babyplan;

import com.bm.app.model.ItemInfo;
import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class NotificationRefreshAction implements Action1 {
    private final NotificationListPresenter presenter;

    private NotificationRefreshAction(NotificationListPresenter presenter) {

        this.presenter = presenter;
    }

    public static Action1 of(NotificationListPresenter presenter) {
        return new NotificationRefreshAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.handleRefreshResult((UniResult<ItemInfo>) value);
    }
}
