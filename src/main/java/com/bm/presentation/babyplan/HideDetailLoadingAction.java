/*
 * Terminate hook of loadDetail. It calls refresh on the view captured when it was built, after the
 * pipeline either completes or errors.
 */
package com.bm.presentation.babyplan;

import com.bm.presentation.view.babyplan.BabyPlanListView;

import rx.functions.Action0;

final class HideDetailLoadingAction implements Action0 {
    private final BabyPlanListView view;

    private HideDetailLoadingAction(BabyPlanListView view) {

        this.view = view;
    }

    public static Action0 of(BabyPlanListView view) {
        return new HideDetailLoadingAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
