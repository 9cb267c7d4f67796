/*
 * Refreshes an order's status for the OrderResultView. The repository is queried asynchronously
 * with the view's text, null results are filtered out, and the result code decides which of three
 * result displays the view shows. The callbacks are small singleton or presenter-bound classes
 * (OrderStatusFilter, OrderStatusConsumer, OrderStatusErrorPrinter).
 */
package com.bm.presentation.order;

import com.bm.app.api.ReportApi;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.OrderRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.order.OrderResultView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class OrderStatusPresenter extends BasePresenter {

    @Bean(OrderRepository.class)
    protected ReportApi repository;

    @Override
    protected void onViewSet(Object view) {
        onViewAttached((OrderResultView) view);
    }

    protected void onViewAttached(OrderResultView view) {
    }

    public void refresh() {
        Util2.applyAsyncSchedulers(repository.getOrderStatistics(((OrderResultView) view).getText())
                .filter(OrderStatusFilter.getInstance()))
                .subscribe(OrderStatusConsumer.create(this), OrderStatusErrorPrinter.getInstance());
    }

    static Boolean hasResult(UniResult uniResult) {
        return uniResult != null;
    }

    /**
     * Codes 601, 603 and 605 each pass the whole result to a different view method. Any other code
     * only writes a fixed retry message through setOrderId.
     */
    void handleResult(UniResult uniResult) {
        switch (uniResult.code) {
            case 601:
                ((OrderResultView) view).showPaymentResult(uniResult);
                break;
            case 603:
                ((OrderResultView) view).showOrderResult(uniResult);
                break;
            case 605:
                ((OrderResultView) view).showRefundResult(uniResult);
                break;
            default:
                ((OrderResultView) view).setOrderId("刷新订单状态失败，请稍候重试...");
                break;
        }
    }
}
