/*
 * Wraps one list view as an RxJava Action0 whose call shows the view's empty state; it holds
 * nothing else.
 */
package com.bm.presentation.babyplan;

import com.bm.presentation.view.babyplan.BabyPlanNotificationListView;

import rx.functions.Action0;

final class DismissAction implements Action0 {

    private final BabyPlanNotificationListView view;

    private DismissAction(BabyPlanNotificationListView view) {
        this.view = view;
    }

    public static Action0 create(BabyPlanNotificationListView view) {
        return new DismissAction(view);
    }

    @Override
    public void call() {
        view.showEmpty();
    }
}
