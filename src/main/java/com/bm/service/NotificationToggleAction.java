/*
 * Adapts OpenImManager to an RxJava Action1: each emitted value is cast to Boolean and passed to
 * updateNotificationSetting, so a null or non-Boolean emission throws.
 */
package com.bm.service;

import rx.functions.Action1;

final class NotificationToggleAction implements Action1 {
    private final OpenImManager manager;

    private NotificationToggleAction(OpenImManager manager) {
        this.manager = manager;
    }

    public static Action1 of(OpenImManager manager) {
        return new NotificationToggleAction(manager);
    }

    @Override
    public void call(Object shouldNotify) {
        manager.updateNotificationSetting((Boolean) shouldNotify);
    }
}
