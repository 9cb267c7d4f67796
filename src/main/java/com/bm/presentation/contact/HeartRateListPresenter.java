/*
 * Presents paged heart rate history and record deletion for a HeartRateHistoryView. loadPageList
 * turns the view's item count into a Page and requests that page from heartRateService
 * asynchronously. It keeps responses with code 601, maps their data through modelMapper and hands
 * the list to showPage via ListLoadAction. deleteRecord sends a delete request and passes any
 * non-null response to handleDelete via DeleteResultAction. The static helpers are the bodies of
 * the small function classes in this package, so changing them changes those pipeline stages too.
 */
package com.bm.presentation.contact;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.HeartRateRepository;
import com.bm.app.api.ProductApi;
import com.bm.app.model.HeartRateDto;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.model.mapper.HeartRateConverter;
import com.bm.presentation.view.measure.HeartRateHistoryView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class HeartRateListPresenter extends BasePresenter<HeartRateHistoryView> {

    /**
     * Injected by AndroidAnnotations; PageListPresenterImpl overwrites both fields with instances
     * it builds from a Context.
     */
    @Bean(HeartRateConverter.class)
    protected Mapper<HeartRateDto, IHeartRateModel> modelMapper;
    @Bean(HeartRateRepository.class)
    protected ProductApi heartRateService;
    /**
     * Used as the request size in createPage, the divisor in computePageIndex and the full-page
     * threshold in showPage.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected void onViewSet(HeartRateHistoryView view) {
        onAttachView(view);
    }

    protected void onAttachView(HeartRateHistoryView view) {
        this.view.getText();
    }

    public void loadPageList(final boolean loadMore) {
        // Computed synchronously on the calling thread before any request is sent; an exception
        // thrown while mapping the count is rethrown here by toBlocking.
        final Page page = Observable.just(view.getCount())
                .map(PageComputeFunc.create(loadMore))
                .map(PageCreatorFunc.getInstance())
                .toBlocking()
                .firstOrDefault(new Page());
        // A response rejected by the code filter simply completes the stream, so neither showPage
        // nor the error printer runs; doOnTerminate still refreshes the view after success,
        // rejection or error.
        Util2.applyAsyncSchedulers(heartRateService.pageHeartRates(view.getUid(), page)
                .filter(CodeCheckFunc.getInstance())
                .map(DataExtractFunc.getInstance())
                .map(ListMapFunc.create(modelMapper)))
                .doOnTerminate(ViewCompleteAction.create(view))
                .subscribe(ListLoadAction.create(this, loadMore), PageLoadErrorPrinter.getInstance());
    }

    // Next page after the loaded items when loading more, otherwise the first page
    static Integer computePageIndex(boolean loadMore, Integer count) {
        // count / PAGE_SIZE is rounded up. For example, count 45 gives 3 and then page 4, and
        // count 0 gives page 1. A null count fails on unboxing.
        return loadMore ? ((int) Math.ceil(count / (double) PAGE_SIZE) + 1) : 1;
    }

    static Page createPage(Integer pageIndex) {
        return new Page(pageIndex, PAGE_SIZE);
    }

    /**
     * Success needs a non-null result whose code equals 601; treating null as failure also keeps
     * extractData from receiving null.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    /**
     * Returns the data field without checks; a null result throws NullPointerException, and a null
     * data field is passed on as is.
     */
    static List extractData(UniResult uniResult) {
        return uniResult.data;
    }

    /**
     * loadMore is passed to the view unchanged, so the view decides how a page is combined with
     * earlier ones.
     */
    void showPage(boolean loadMore, List<IHeartRateModel> heartRateModels) {

        // A null list leaves both the view and its loading state untouched.
        if (heartRateModels == null) {
            return;
        }

        view.showRecords(heartRateModels, loadMore);
        // A full page sets the loading state true. With PAGE_SIZE 20, a page of 20 items sets it
        // true and a page of 13 sets it false.
        view.getLoadingState().set(heartRateModels.size() >= PAGE_SIZE);
    }

    /**
     * recordId goes to the service unchanged; position is only reported back to the view when the
     * response code is 601.
     */
    public void deleteRecord(String recordId, final int position) {
        // SuccessCheckFunc drops only null responses, so a response with any other code still
        // reaches handleDelete, which shows a message for it.
        Util2.applyAsyncSchedulers(heartRateService.deleteHeartRate(recordId)
                .filter(SuccessCheckFunc.getInstance()))
                .subscribe(DeleteResultAction.create(this, position), ErrorPrinter.getInstance());
    }

    static Boolean hasResult(UniResult uniResult) {
        return uniResult != null;
    }

    /**
     * result is non-null here because deleteRecord filters out null responses. Only code 601 shows
     * the position on the view and the first message; any other code shows only the second
     * message.
     */
    void handleDelete(int position, UniResult result) {
        if (result.code == 601) {
            view.showPosition(position);
            view.showMessage("\u5220\u9664\u6210\u529f");
        } else {
            view.showMessage("\u5220\u9664\u5931\u8d25");
        }
    }

    public void showModel(IHeartRateModel model) {
        view.showRecord(model);
    }

    /**
     * index is passed to the view as given, without a range check.
     */
    public void showModelAt(IHeartRateModel model, int index) {
        view.updateRecord(model, index);
    }
}
