/*
 * Loads a page of diagnosis records for the attached list view and gives the converted models back
 * to it. loadDiagnosis asks the injected OrderApi for records by the view's page and total-pages
 * values, keeps only code-601 results, extracts their data, drops null lists and converts each
 * list with the injected mapper. Work runs on Util2's async schedulers. When it ends, by success
 * or error, the view is refreshed; a list is shown through showDiagnosis and errors are printed. A
 * filtered-out result emits nothing, so the view only gets the refresh.
 */
package com.bm.presentation.booking;

import com.bm.app.api.OrderApi;
import com.bm.app.model.DiagnosisRecordEntity;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.HospitalRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.model.mapper.DiagnosisConverter;
import com.bm.presentation.view.doctor.DiagnosisListView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DiagnosisPresenter extends BasePresenter {
    @Bean(HospitalRepository.class)
    protected OrderApi diagnosisRepository;

    @Bean(DiagnosisConverter.class)
    protected Mapper<DiagnosisRecordEntity, IDiagnosisModel> diagnosisModel;

    @Override
    protected void onViewSet(Object view) {
        initView((DiagnosisListView) view);
    }

    /**
     * Uses the presenter's view field, showing and then immediately hiding progress.
     */
    protected void initView(DiagnosisListView view) {
        ((DiagnosisListView) this.view).showProgress();
        ((DiagnosisListView) this.view).hideProgress();
    }

    public void loadDiagnosis() {
        Observable observable = diagnosisRepository.listDiagnoses(((DiagnosisListView) view).getPage(),
                        ((DiagnosisListView) view).getTotalPages())
                .filter(SuccessFilter.getInstance())
                .map(DataExtractor.getInstance())
                .filter(NonNullListFilter.getInstance());
        observable = observable.map(ModelMapper.create(diagnosisModel));
        observable = Util2.applyAsyncSchedulers(observable);
        observable.doOnTerminate(RefreshViewAction.create((DiagnosisListView) view))
                .subscribe(DiagnosisResultAction.create(DiagnosisPresenter.this),
                        PrintDiagnosisErrorAction.getInstance());
    }

    // 601 is the success code of a UniResult
    static Boolean isSuccess(UniResult uniResult) {
        // Called by SuccessFilter; a null result counts as failure instead of throwing.
        return uniResult != null && uniResult.code == 601;
    }

    static Boolean isNotNull(List list) {
        // Called by NonNullListFilter; only null fails, so an empty list still reaches the view.
        return list != null;
    }

    void showDiagnosis(List<IDiagnosisModel> records) {
        ((DiagnosisListView) view).showDiagnoses(records);
    }
}
