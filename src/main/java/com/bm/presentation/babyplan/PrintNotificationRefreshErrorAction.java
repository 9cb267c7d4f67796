/*
 * Shared stateless error callback for the deleteNotification request in NotificationListPresenter.
 * It casts the error to Throwable and prints its stack trace without informing the view.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class PrintNotificationRefreshErrorAction implements Action1 {
    private static final PrintNotificationRefreshErrorAction INSTANCE = new PrintNotificationRefreshErrorAction();

    private PrintNotificationRefreshErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
