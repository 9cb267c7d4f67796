/*
 * Wraps one BabyPlanNotificationListView as an RxJava Action0 whose call asks the view to refresh,
 * so a view call can be passed where a no-argument callback is expected.
 */
package com.bm.presentation.babyplan;

import com.bm.presentation.view.babyplan.BabyPlanNotificationListView;

import rx.functions.Action0;

final class FinishViewAction implements Action0 {

    private final BabyPlanNotificationListView view;

    private FinishViewAction(BabyPlanNotificationListView view) {
        this.view = view;
    }

    public static Action0 create(BabyPlanNotificationListView view) {
        return new FinishViewAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
