/*
 * Shared stateless predicate for the deleteNotification pipeline. It casts each value to UniResult
 * and keeps it only when isNotificationResultPresent finds it non-null.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class NotificationResultPresentFilter implements Func1 {
    private static final NotificationResultPresentFilter INSTANCE = new NotificationResultPresentFilter();

    private NotificationResultPresentFilter() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return NotificationListPresenter.isNotificationResultPresent((UniResult<?>) value);
    }
}
