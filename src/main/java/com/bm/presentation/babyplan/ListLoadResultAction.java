/*
 * Success callback for BabyPlanListPresenter.loadPlans. Each value is cast unchecked to a
 * UniResult of plan models and passed to handleLoadResult, which shows the picker plans on code
 * 601.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;
import com.bm.presentation.model.IBabyPlanModel;

import rx.functions.Action1;

final class ListLoadResultAction implements Action1 {
    private final BabyPlanListPresenter presenter;

    private ListLoadResultAction(BabyPlanListPresenter presenter) {

        this.presenter = presenter;
    }

    public static Action1 of(BabyPlanListPresenter presenter) {
        return new ListLoadResultAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.handleLoadResult(
                (UniResult<IBabyPlanModel>) value);
    }
}
