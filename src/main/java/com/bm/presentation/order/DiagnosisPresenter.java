/*
 * Loads pages of diagnoses into a DiagnosisView. loadDiagnosisPage first turns the view's status
 * into a Page synchronously, then queries the report service with that page and several view
 * values. It keeps only results with code 601 and maps their lists to view models on async
 * schedulers. The view is refreshed on termination, and the list is passed to showPage. updateItem
 * replaces a single entry in the view.
 */
package com.bm.presentation.order;

import com.bm.app.api.ReportApi;
import com.bm.app.model.DiagnosisDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.OrderRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IDiagnosisEntityModel;
import com.bm.presentation.model.mapper.DiagnosisEntityConverter;
import com.bm.presentation.view.order.DiagnosisView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DiagnosisPresenter extends BasePresenter {

    /**
     * Both fields are injected by AndroidAnnotations; ContextBoundDiagnosisPresenterImpl assigns
     * them directly from its own context instead.
     */
    @Bean(DiagnosisEntityConverter.class)
    protected Mapper<DiagnosisDto, IDiagnosisEntityModel> diagnosisModel;

    @Bean(OrderRepository.class)
    protected ReportApi diagnosisService;

    @Override
    protected void onViewSet(Object viewObj) {
        bindView((DiagnosisView) viewObj);
    }

    protected void bindView(DiagnosisView view) {
        ((DiagnosisView) this.view).showDetail();
        ((DiagnosisView) this.view).hideDetail();
    }


    public void loadDiagnosisPage(final boolean refresh) {

        // For example, refresh true with status 23 gives ceil(2.3) = 3, plus 1, so Page(4, 10).
        // Refresh false always gives Page(1, 10).
        Page page = (Page) Observable
                .just(((DiagnosisView) this.view).getDiagnosisStatus())
                .map(PageParamFunc.create(refresh)).map(DiagnosisPageFunc.getInstance())
                .toBlocking().firstOrDefault(new Page());

        // Each view getter, including showProgress(), runs once while the request is built, and
        // its return value becomes an argument.
        Observable diagnosis =
                diagnosisService
                        .listDiagnoses(
                                ((DiagnosisView) view).showProgress(), ((DiagnosisView) view).getDiagnosisType(),
                                ((DiagnosisView) view).getDiagnosisCount(), ((DiagnosisView) view).getSelectedPosition(), ((DiagnosisView) view).getPageSize(),
                                page
                        ).filter(DiagnosisCheckFunc.getInstance()).map(DiagnosisDataFunc.getInstance());

        // The terminate action refreshes the view even when the filter drops every result or an
        // error arrives.
        Util2
                .applyAsyncSchedulers(
                        diagnosis.map(DiagnosisModelMapFunc.create(diagnosisModel))
                )
                .doOnTerminate(DiagnosisHideLoadingAction.create((DiagnosisView) view))
                .subscribe(
                        DiagnosisLoadAction.create(this, refresh),
                        DiagnosisErrorPrinter.getInstance()
                );
    }

    /**
     * The divisor 10 matches the page size set in createPage and the full-page threshold in
     * showPage.
     */
    static Integer nextPageNumber(boolean refresh, Integer pageSize) {
        return refresh ? (int) Math.ceil(pageSize.intValue() / 10.0) + 1 : 1;
    }

    static Page createPage(Integer nextPage) {
        return new Page(nextPage.intValue(), 10);
    }

    /**
     * A null result counts as a failure; any code other than 601 is filtered out of the stream.
     */
    static Boolean isSuccess(UniResult result) {
        return null != result && 601 == result.code;
    }

    /**
     * Throws ClassCastException if data is not a List; null data comes back as null.
     */
    static List extractData(UniResult result) {
        return (List) result.data;
    }

    /**
     * A null list is skipped entirely. The loading flag becomes true for a full page of 10 or more
     * entries.
     */
    void showPage(boolean refresh, List billEntityList) {
        if (null != billEntityList) {
            ((DiagnosisView) this.view).showDiagnoses(billEntityList, refresh);
            ((DiagnosisView) this.view).getLoadingFlag().set(billEntityList.size() >= 10);
        }
    }

    public void updateItem(int position, IDiagnosisEntityModel item) {
        ((DiagnosisView) this.view).updateDiagnosis(position, item);
    }
}
