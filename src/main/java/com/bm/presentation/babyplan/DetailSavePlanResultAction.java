/*
 * Success callback of loadDetail rather than of a save. Each emitted value is cast to UniResult
 * and passed to handleDetailResult, which shows the plan list on code 601.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class DetailSavePlanResultAction implements Action1 {
    private final BabyPlanDetailPresenter presenter;

    private DetailSavePlanResultAction(BabyPlanDetailPresenter presenter) {

        this.presenter = presenter;
    }

    public static Action1 of(BabyPlanDetailPresenter presenter) {
        return new DetailSavePlanResultAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.handleDetailResult((UniResult<?>) value);
    }
}
