/*
 * Success callback for the deleteRecord request in BabyPlanListPresenter. Each value is cast
 * unchecked to UniResult<DeviceInfo> and given to handleRefreshResult, which confirms the
 * selection on code 601.
 */
package com.bm.presentation.babyplan;

import com.bm.app.model.DeviceInfo;
import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ListRefreshResultAction implements Action1 {
    private final BabyPlanListPresenter presenter;

    private ListRefreshResultAction(BabyPlanListPresenter presenter) {

        this.presenter = presenter;
    }

    public static Action1 of(BabyPlanListPresenter presenter) {
        return new ListRefreshResultAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.handleRefreshResult(
                (UniResult<DeviceInfo>) value);
    }
}
