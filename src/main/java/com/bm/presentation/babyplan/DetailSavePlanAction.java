/*
 * Success callback for BabyPlanDetailPresenter.savePlan. It holds the model that was sent and
 * passes that model, together with each emitted result cast unchecked to UniResult<DeviceInfo>, to
 * handleSaveResult. That method shows the model on code 601.
 */
package com.bm.presentation.babyplan;

import com.bm.app.model.DeviceInfo;
import com.bm.data.entity.UniResult;
import com.bm.presentation.model.IBabyPlanModel;

import rx.functions.Action1;

final class DetailSavePlanAction implements Action1 {
    private final BabyPlanDetailPresenter presenter;
    private final IBabyPlanModel model;

    private DetailSavePlanAction(BabyPlanDetailPresenter presenter, IBabyPlanModel model) {
        super();
        this.presenter = presenter;
        this.model = model;
    }

    public static Action1 of(BabyPlanDetailPresenter presenter, IBabyPlanModel model) {
        return new DetailSavePlanAction(presenter, model);
    }

    @Override
    public void call(Object value) {
        presenter.handleSaveResult((IBabyPlanModel) this.model,
                (UniResult<DeviceInfo>) value);
    }
}
