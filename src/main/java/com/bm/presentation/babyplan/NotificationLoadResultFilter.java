/*
 * Shared stateless predicate for the filter step in loadNotifications. It casts each value to
 * UniResult and keeps it only when isNotificationLoadPresent finds it non-null.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class NotificationLoadResultFilter implements Func1 {
    private static final NotificationLoadResultFilter INSTANCE = new NotificationLoadResultFilter();

    private NotificationLoadResultFilter() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return NotificationListPresenter.isNotificationLoadPresent((UniResult<?>) value);
    }
}
