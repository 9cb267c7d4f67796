/*
 * Success callback for SavePlanPresenter.savePlan. Each emitted value is cast unchecked to
 * UniResult<DeviceInfo> and passed to handleSaveResult, which refreshes the view on code 601.
 */
package com.bm.presentation.babyplan;

import com.bm.app.model.DeviceInfo;
import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class SavePlanResultAction implements Action1 {
    private final SavePlanPresenter presenter;

    private SavePlanResultAction(SavePlanPresenter presenter) {

        this.presenter = presenter;
    }

    public static Action1 of(SavePlanPresenter presenter) {
        return new SavePlanResultAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.handleSaveResult(
                (UniResult<DeviceInfo>) value);
    }
}
