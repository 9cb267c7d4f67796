/*
 * Loads pages of bills for a BillView. The page number comes from how many bills the view already
 * holds, the repository is queried with the view's text and that page, and successful results are
 * mapped to view models and shown. The repository and the mapper are injected beans, and every
 * view call casts the inherited view field to BillView.
 */
package com.bm.presentation.order;

import com.bm.app.api.RecordApi;
import com.bm.app.model.BillEntityDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.BillRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IBillEntityModel;
import com.bm.presentation.model.mapper.BillEntityConverter;
import com.bm.presentation.view.order.BillView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class BillListPresenter extends BasePresenter {

    @Bean(BillRepository.class)
    protected RecordApi billRepository;

    @Bean(BillEntityConverter.class)
    protected Mapper<BillEntityDto, IBillEntityModel> billModel;


    @Override
    protected void onViewSet(Object view) {
        initView((BillView) view);
    }

    protected void initView(BillView billView) {
        ((BillView) view).showLoading();
        ((BillView) view).hideLoading();
    }

    public void loadBills(boolean loadMore) {
        // Observable.just with toBlocking runs both maps on the calling thread, so the page is
        // ready before the request is built. A refresh always yields Page(1, 10).
        Page page = Observable.just(((BillView) view).getBillCount())
                .map(count -> nextPageNumber(loadMore, count))
                .map(BillListPresenter::toPage)
                .toBlocking()
                .firstOrDefault(new Page());
        // A null result or a code other than 601 is dropped by the filter, so showBills is
        // skipped, but refresh still runs on terminate.
        Util2.applyAsyncSchedulers(billRepository.fetchBills(((BillView) view).getText(), page)
                .filter(BillListPresenter::isSuccess)
                .map(BillListPresenter::extractData)
                .map(billModel::mapList))
                .doOnTerminate(((BillView) view)::refresh)
                .subscribe(list -> showBills(loadMore, list), Throwable::printStackTrace);
    }

    /**
     * The division is rounded up. When loading more, a count of 25 gives 25 / 10.0 = 2.5,
     * ceil(2.5) = 3, so page 4. A refresh always asks for page 1.
     */
    static Integer nextPageNumber(boolean loadMore, Integer currentCount) {
        return loadMore ? (int) Math.ceil(currentCount / 10.0) + 1 : 1;
    }

    /**
     * The page size 10 matches the divisor in nextPageNumber and the full-page threshold in
     * showBills, so all three must change together.
     */
    static com.bm.data.entity.ui.Page toPage(Integer pageNumber) {
        return new com.bm.data.entity.ui.Page(pageNumber, 10);
    }

    static Boolean isSuccess(UniResult uniResult) {
        return uniResult != null && 601 == uniResult.code;
    }

    /**
     * Only called after isSuccess, so uniResultData is non-null here.
     */
    static List extractData(UniResult uniResultData) {
        return uniResultData.data;
    }

    /**
     * A null list is ignored. The loading state is set to whether a full page came back. For
     * example, 10 items set it true and 7 items set it false.
     */
    void showBills(boolean loadMore, List elements) {
        if (elements != null) {
            ((BillView) view).showBills(elements, loadMore);
            ((BillView) view).getLoadingState().set(elements.size() >= 10);
        }

    }

    public void updateBill(int index, IBillEntityModel bill) {
        ((BillView) view).updateBill(index, bill);
    }
}
