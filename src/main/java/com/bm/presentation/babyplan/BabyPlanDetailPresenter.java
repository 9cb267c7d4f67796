/*
 * Presents baby plan records on a BabyPlanListView. loadDetail fetches a page from planService,
 * drops null results, converts DeviceInfo results to IBabyPlanModel through planMapper wrapped in
 * a UniResultMapper, and hands each result to handleDetailResult. savePlan goes the other way: it
 * unmaps a model to DeviceInfo and passes the saveRecord result, with the original model, to
 * handleSaveResult. Both pipelines run through Util2.applyAsyncSchedulers, and errors only print a
 * stack trace. The methods that touch the view cast the base view field to BabyPlanListView, and
 * code 601 is the only result code that updates the view.
 */
package com.bm.presentation.babyplan;

import com.bm.app.api.DeviceApi;
import com.bm.app.model.DeviceInfo;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.BabyPlanRecordRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.model.mapper.BabyPlanConverter;
import com.bm.presentation.view.babyplan.BabyPlanListView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.List;

import rx.Observable;

@EBean
public class BabyPlanDetailPresenter extends BasePresenter {

    /**
     * planMapper is used in both directions: forward inside UniResultMapper in loadDetail, and
     * backward through unmap in savePlan.
     */
    @Bean(BabyPlanConverter.class)
    protected TwoWayMapper<DeviceInfo, IBabyPlanModel> planMapper;

    /**
     * Injected with BabyPlanRecordRepository; it supplies the fetchRecordPage and saveRecord
     * observables used below.
     */
    @Bean(BabyPlanRecordRepository.class)
    protected DeviceApi planService;

    protected void bindDetailView(BabyPlanListView listView) {
        ((BabyPlanListView) view).getText();
    }

    @Override
    protected void onViewSet(Object text) {
        // The cast here makes an attached view of any type other than BabyPlanListView fail at
        // once with ClassCastException.
        bindDetailView((BabyPlanListView) text);
    }

    public void loadDetail() {
        // The view's phone and plan count become the two fetchRecordPage arguments, read at the
        // moment loadDetail is called.
        String dpName = ((BabyPlanListView) view).getUserPhone();
        int textOffset = ((BabyPlanListView) view).getPlanCount();
        Observable<UniResult<DeviceInfo>> observable = planService.fetchRecordPage(dpName, textOffset);
        // Null results stop here, so the mapper and handleDetailResult never receive null.
        Observable<UniResult<DeviceInfo>> filtered = observable.filter(DetailResultPresentFilter.instance());
        // The raw UniResultMapper wraps planMapper so that a whole UniResult is converted in one
        // map step.
        UniResultMapper mapper = new UniResultMapper<>(planMapper);

        Observable<UniResult<IBabyPlanModel>> mappedResult = filtered.map(DetailResultMapper.of(mapper));
        Observable<UniResult<IBabyPlanModel>> putLoading = Util2.applyAsyncSchedulers(mappedResult);
        BabyPlanListView text = (BabyPlanListView) view;
        // showEmpty runs through ShowDetailLoadingAction when the subscription starts, before any
        // result arrives.
        Observable<UniResult<IBabyPlanModel>> showLoading = putLoading.doOnSubscribe(ShowDetailLoadingAction.of(text));
        text = (BabyPlanListView) view;
        // doOnTerminate calls refresh after either completion or error, so the view is refreshed
        // whether the fetch succeeds or fails. Results go to handleDetailResult and errors are
        // printed.
        showLoading.doOnTerminate(HideDetailLoadingAction.of(text)).subscribe(DetailSavePlanResultAction.of(this), PrintDetailLoadErrorAction.instance());
    }

    /**
     * Predicate behind DetailResultPresentFilter. It returns true for any non-null result,
     * whatever its code.
     */
    static Boolean isDetailResultPresent(UniResult<?> result) {
        return result != null;
    }

    /**
     * Only code 601 acts. For that code, data is cast unchecked to a list of models and passed to
     * showPlans as it is, even if it is null. Any other code is ignored.
     */
    void handleDetailResult(UniResult<?> result) {
        int i = result.code;
        switch (i) {
            case 601:
                BabyPlanListView text = (BabyPlanListView) view;
                List<IBabyPlanModel> plans = (List<IBabyPlanModel>) result.data;
                text.showPlans(plans);
                break;
        }
    }

    /**
     * The model is unmapped before sending, and DetailSavePlanAction keeps the same model for the
     * callback.
     */
    public void savePlan(IBabyPlanModel model) {
        DeviceInfo text = planMapper.unmap(model);
        Observable<UniResult<Object>> observable = planService.saveRecord(text);
        Observable<UniResult<Object>> observable1 = Util2.applyAsyncSchedulers(observable);
        observable1.subscribe(DetailSavePlanAction.of(this, model), PrintDetailSaveErrorAction.instance());
    }

    /**
     * Null results are ignored. Code 601 shows the model that was sent, not anything from the
     * response data. Other codes do nothing.
     */
    final void handleSaveResult(IBabyPlanModel model, UniResult<DeviceInfo> result) {
        if (result == null) {
            return;
        }
        int resultCode = result.code;
        switch (resultCode) {
            case 601:
                ((BabyPlanListView) view).showPlan(model);
                break;
            default:
                break;
        }
    }
}
