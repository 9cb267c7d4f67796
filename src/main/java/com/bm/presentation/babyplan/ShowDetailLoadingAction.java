/*
 * Subscribe hook of loadDetail. It calls showEmpty on the view captured when it was built, as the
 * fetch starts and before any result arrives.
 */
package com.bm.presentation.babyplan;

import com.bm.presentation.view.babyplan.BabyPlanListView;

import rx.functions.Action0;

final class ShowDetailLoadingAction implements Action0 {
    private final BabyPlanListView view;

    private ShowDetailLoadingAction(BabyPlanListView view) {

        this.view = view;
    }

    public static Action0 of(BabyPlanListView view) {
        return new ShowDetailLoadingAction(view);
    }

    @Override
    public void call() {
        view.showEmpty();
    }
}
