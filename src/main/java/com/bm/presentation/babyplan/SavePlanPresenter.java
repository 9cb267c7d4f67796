/*
 * Saves the plan held by a BabyPlanView. savePlan takes the model from the view, sets its checked
 * flag, unmaps it to DeviceInfo, and sends it with saveRecord on the async schedulers. The result
 * goes to handleSaveResult, which asks the view to refreshPlan only for a non-null result with
 * code 601. Errors only print a stack trace, and attaching a view does nothing beyond the cast in
 * onViewSet.
 */
package com.bm.presentation.babyplan;

import com.bm.app.api.DeviceApi;
import com.bm.app.model.DeviceInfo;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.BabyPlanRecordRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.model.mapper.BabyPlanConverter;
import com.bm.presentation.view.babyplan.BabyPlanView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class SavePlanPresenter extends BasePresenter {

    @Bean(BabyPlanConverter.class)
    protected TwoWayMapper<DeviceInfo, IBabyPlanModel> planMapper;

    @Bean(BabyPlanRecordRepository.class)
    protected DeviceApi planService;

    protected void bindSavePlanView(BabyPlanView text) {
    }

    @Override
    protected void onViewSet(Object text) {
        bindSavePlanView((BabyPlanView) text);

    }

    public void savePlan(boolean isRefresh) {
        IBabyPlanModel text = ((BabyPlanView) view).getText();
        // Set on the model before the unmap so the mapper sees the checked flag.
        text.setChecked(isRefresh);
        DeviceInfo info = planMapper.unmap(text);
        Observable<UniResult<Object>> result = planService.saveRecord(info);
        Util2.applyAsyncSchedulers(result).subscribe(SavePlanResultAction.of(this), PrintSavePlanErrorAction.instance());
    }

    void handleSaveResult(UniResult<DeviceInfo> result) {
        // A null result, or any code other than 601, leaves the view as it is.
        if (result != null && 601 == result.code) {
            ((BabyPlanView) view).refreshPlan();
        }
    }
}
