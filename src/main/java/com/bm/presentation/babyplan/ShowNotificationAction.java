/*
 * Action0 that calls showNotification on the BabyPlanNotificationView it was built with. It holds
 * no other state, so the same instance can run any number of times.
 */
package com.bm.presentation.babyplan;

import com.bm.presentation.view.babyplan.BabyPlanNotificationView;

import rx.functions.Action0;

final class ShowNotificationAction implements Action0 {
    private final BabyPlanNotificationView view;

    private ShowNotificationAction(BabyPlanNotificationView view) {

        this.view = view;
    }

    public static Action0 of(BabyPlanNotificationView view) {
        return new ShowNotificationAction(view);
    }

    @Override
    public void call() {
        view.showNotification();
    }
}
