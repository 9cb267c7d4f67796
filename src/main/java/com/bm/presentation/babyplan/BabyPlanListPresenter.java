/*
 * Drives a BabyPlanPickerView through two request pipelines on planService. When the view is set,
 * fetchPlanList sends deleteRecord with the view's text and, on code 601, asks the view to confirm
 * its selection. loadPlans calls fetchRecords with the view's text, its selected index, PAGE_SIZE
 * and false, converts the results to IBabyPlanModel with planMapper, and shows them on code 601.
 * Both pipelines filter out null results before their handlers and run through
 * Util2.applyAsyncSchedulers; errors only print stack traces.
 */
package com.bm.presentation.babyplan;

import com.bm.app.api.DeviceApi;
import com.bm.app.model.DeviceInfo;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.BabyPlanRecordRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.model.mapper.BabyPlanConverter;
import com.bm.presentation.view.babyplan.BabyPlanPickerView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class BabyPlanListPresenter extends BasePresenter {

    /**
     * Passed as the third fetchRecords argument in loadPlans.
     */
    private static final int PAGE_SIZE = 3;

    @Bean(BabyPlanConverter.class)
    protected Mapper<DeviceInfo, IBabyPlanModel> planMapper;

    @Bean(BabyPlanRecordRepository.class)
    protected DeviceApi planService;

    protected void bindListView(BabyPlanPickerView listView) {
        // Attaching a view starts the deleteRecord request at once, so the view must already
        // answer getText.
        fetchPlanList();
    }

    private void fetchPlanList() {
        String userName = ((BabyPlanPickerView) view).getText();
        // This request sends only the view's text as its argument.
        Observable<UniResult<Object>> observable = this.planService.deleteRecord(userName);
        // Null emissions stop here, so handleRefreshResult can read result.code without a null
        // check.
        Observable<UniResult<Object>> filtered = observable.filter(PlanResultPresentFilter.instance());
        Observable<UniResult<Object>> observable1 = Util2.applyAsyncSchedulers(filtered);
        // Results typed UniResult<Object> reach a handler declared for UniResult<DeviceInfo>
        // because the raw action performs an unchecked cast.
        observable1.subscribe(ListRefreshResultAction.of(this), PrintListLoadErrorAction.instance());
    }

    static Boolean isPlanResultPresent(UniResult<?> text) {
        return text != null;
    }

    @Override
    protected void onViewSet(Object text) {
        bindListView((BabyPlanPickerView) text);


    }

    /**
     * Code 601 confirms the selection and then falls through to default, which only breaks. Every
     * other code does nothing.
     */
    final void handleRefreshResult(UniResult<DeviceInfo> result) {
        int resultCode = result.code;
        switch (resultCode) {
            case 601:
                ((BabyPlanPickerView) view).confirmSelection();
            default:
                break;
        }
    }

    public void loadPlans() {
        String userName = ((BabyPlanPickerView) view).getText();
        // The selected index is sent as the second fetchRecords argument.
        int offset = ((BabyPlanPickerView) view).getSelectedIndex();
        Observable<UniResult<DeviceInfo>> observable = this.planService.fetchRecords(userName, offset, PAGE_SIZE, false);
        Observable<UniResult<DeviceInfo>> filtered = observable.filter(PlanLoadResultFilter.instance());
        UniResultMapper mapper = new UniResultMapper<>(planMapper);
        // Each DeviceInfo result is converted to model form before it reaches handleLoadResult.
        Observable<UniResult<IBabyPlanModel>> mappedResult = filtered.map(ListResultMapper.of(mapper));
        Observable<UniResult<IBabyPlanModel>> observable2 = Util2.applyAsyncSchedulers(mappedResult);
        observable2.subscribe(ListLoadResultAction.of(this), PrintListReloadErrorAction.instance());
    }

    /**
     * Same non-null check as isPlanResultPresent, used by PlanLoadResultFilter for the loadPlans
     * pipeline.
     */
    static Boolean isPlanLoadResultPresent(UniResult<?> result) {
        return result != null;
    }

    /**
     * Code 601 passes result.data straight to showPickerPlans. Any other code is ignored.
     */
    final void handleLoadResult(UniResult<IBabyPlanModel> result) {
        int resultCode = result.code;
        switch (resultCode) {
            case 601:
                ((BabyPlanPickerView) view).showPickerPlans(result.data);
            default:
                break;
        }
    }
}
