/*
 * Presents paged weight history for a WeightHistoryView. loadPageList turns the view's item count
 * into a Page synchronously and fetches that page from weightService asynchronously. It keeps
 * responses with code 601, maps their data through weightMapper and passes the list to showPage
 * via WeightListLoadAction, while doOnTerminate refreshes the view in every case. The static
 * helpers are the bodies of the Weight function classes in this package, so changes here change
 * those stages.
 */
package com.bm.presentation.contact;

import com.bm.common.mapper.Mapper;
import com.bm.data.repository.WeightRepository;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.app.api.MemberApi;
import com.bm.app.model.WeightDto;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.model.mapper.WeightConverter;
import com.bm.presentation.view.measure.WeightHistoryView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class WeightListPresenter extends BasePresenter<WeightHistoryView> {

    /**
     * Injected by AndroidAnnotations; WeightPresenterImpl overwrites both fields with instances it
     * builds from a Context.
     */
    @Bean(WeightConverter.class)
    protected Mapper<WeightDto, IWeightModel> weightMapper;
    @Bean(WeightRepository.class)
    protected MemberApi weightService;
    /**
     * Used as the request size, the divisor in computePageIndex and the full-page threshold in
     * showPage.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected void onViewSet(WeightHistoryView view) {
        onAttachView(view);
    }

    protected void onAttachView(WeightHistoryView view) {
        this.view.getText();
    }

    public void loadPageList(final boolean loadMore) {
        // Runs on the calling thread before the request; an exception thrown while mapping the
        // count is rethrown here by toBlocking.
        final Page page = Observable.just(view.getCount())
                .map(WeightPageComputeFunc.create(loadMore))
                .map(WeightPageCreatorFunc.getInstance())
                .toBlocking()
                .firstOrDefault(new Page());
        // A response without code 601 completes the stream with no items, so only the refresh in
        // doOnTerminate runs for it.
        Util2.applyAsyncSchedulers(weightService.fetchWeightPage(view.getUid(), page)
                .filter(WeightCodeCheckFunc.getInstance())
                .map(WeightDataExtractFunc.getInstance())
                .map(WeightListMapFunc.create(weightMapper)))
                .doOnTerminate(WeightViewCompleteAction.create(view))
                .subscribe(WeightListLoadAction.create(this, loadMore), WeightPageLoadErrorPrinter.getInstance());
    }

    // Next page after the loaded items when loading more, otherwise the first page
    static Integer computePageIndex(boolean loadMore, Integer count) {
        // The division is rounded up. For example, count 40 gives 40 / 20 = 2 and then page 3. A
        // null count fails on unboxing.
        return loadMore ? ((int) Math.ceil(count / (double) PAGE_SIZE) + 1) : 1;
    }

    static Page createPage(Integer pageIndex) {
        return new Page(pageIndex, PAGE_SIZE);
    }

    /**
     * Null results count as failure, which keeps extractData from receiving null.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    /**
     * No checks: a null result throws NullPointerException, and a null data field is passed on as
     * is.
     */
    static List extractData(UniResult uniResult) {
        return uniResult.data;
    }

    /**
     * A null list returns early and leaves the view and its loading state untouched.
     */
    final void showPage(boolean loadMore, List<IWeightModel> weights) {

        if (weights == null) {
            return;
        }

        view.showWeights(weights, loadMore);
        // Sets the loading state true only for a full page: 20 items set it true and 7 set it
        // false.
        view.getLoadingState().set(weights.size() >= PAGE_SIZE);
    }
}
