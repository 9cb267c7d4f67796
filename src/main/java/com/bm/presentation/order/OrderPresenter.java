/*
 * Loads pages of orders into an OrderView. loadOrderPage computes the target Page synchronously
 * from the view's order status and requests that page from the order service. It keeps only
 * results with code 601, maps their data to view models on async schedulers, and hands them to a
 * consumer. showPage and updateItem push whole lists and single items into the view. The static
 * helpers back the Func1 classes used in the chain.
 */
package com.bm.presentation.order;

import com.bm.app.api.ReportApi;
import com.bm.app.model.OrderDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.OrderRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.model.mapper.OrderEntityConverter;
import com.bm.presentation.view.order.OrderView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class OrderPresenter extends BasePresenter {

    @Bean(OrderEntityConverter.class)
    protected Mapper<OrderDto, IOrderEntityModel> orderModel;

    @Bean(OrderRepository.class)
    protected ReportApi orderService;

    @Override
    protected void onViewSet(Object viewObj) {
        bindView((OrderView) viewObj);
    }

    protected void bindView(OrderView view) {
        ((OrderView) this.view).showLoading4();
        ((OrderView) this.view).hideLoading5();
    }


    public void loadOrderPage(final boolean refresh) {

        // With refresh false the status value is ignored and page 1 is requested. firstOrDefault
        // falls back to an empty Page only if the chain emits nothing.
        Page page = (Page) Observable
                .just(((OrderView) this.view).getOrderStatus()).map(OrderPageParamFunc.create(refresh))
                .map(OrderPageFromIndexFunc.getInstance()).toBlocking()
                .firstOrDefault(new Page());

        // getText() is called here, and its return value is the first request argument.
        // Results failing isSuccess are dropped, so showPage does not run.
        Observable bills = orderService
                .listOrders(
                        ((OrderView) view).getText(),
                        ((OrderView) view).getOrderCount(), page
                ).filter(OrderCheckFunc.getInstance())
                .map(OrderDataFunc.getInstance());

        // The doOnTerminate action runs on completion and on error alike, before the terminal
        // event reaches the subscriber.
        Util2
                .applyAsyncSchedulers(
                        bills.map(OrderModelMapFunc.create(orderModel))
                ).doOnTerminate(StartLoadingAction.create((OrderView) view))
                .subscribe(
                        BillsLoadedConsumer.create(this, refresh),
                        StackTracePrinter.getInstance()
                );
    }

    /**
     * Example: refresh true with 35 gives 35 / 10 rounded up = 4, plus 1, so page 5. Refresh false always
     * gives page 1.
     */
    static Integer nextPageNumber(boolean refresh, Integer pageSize) {
        return refresh ? (int) Math.ceil(pageSize.intValue() / 10.0) + 1 : 1;
    }

    /**
     * The fixed size 10 matches the divisor in nextPageNumber and the full-page threshold in
     * showPage, so all three must change together.
     */
    static Page createPage(Integer nextPage) {
        return new Page(nextPage.intValue(), 10);
    }

    /**
     * A null result counts as a failure; only code 601 passes.
     */
    static Boolean isSuccess(UniResult result) {
        return null != result && 601 == result.code;
    }

    /**
     * Throws ClassCastException if data holds anything other than a List; null data is returned as
     * null.
     */
    static List extractData(UniResult result) {
        return (List) result.data;
    }

    /**
     * A null list is skipped. The loading flag becomes true for a full page of 10 or more entries.
     */
    void showPage(boolean refresh, List billEntityList) {
        if (null != billEntityList) {
            ((OrderView) this.view).showOrders(billEntityList, refresh);
            ((OrderView) this.view).getLoadingFlag().set(billEntityList.size() >= 10);
        }
    }

    public void updateItem(int position, IOrderEntityModel item) {
        ((OrderView) this.view).updateOrder(position, item);
    }
}
