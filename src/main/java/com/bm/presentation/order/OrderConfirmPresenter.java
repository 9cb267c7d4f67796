/*
 * Confirms the order named by the view's text. The repository call runs asynchronously, null
 * results are dropped, and the result code picks the title shown on the OrderTitleView. Filtering
 * and result handling go through small singleton or presenter-bound callback classes
 * (ResultNotNullFunc, OrderResultConsumer, ErrorPrinter) instead of lambdas.
 */
package com.bm.presentation.order;

import com.bm.app.api.ReportApi;
import com.bm.app.model.OrderDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.OrderRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.model.mapper.OrderEntityConverter;
import com.bm.presentation.view.order.OrderTitleView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class OrderConfirmPresenter extends BasePresenter {

    @Bean(OrderRepository.class)
    protected ReportApi repository;

    @Bean(OrderEntityConverter.class)
    protected Mapper<OrderDto, IOrderEntityModel> model;

    @Override
    protected void onViewSet(Object view) {
        onViewAttached((OrderTitleView) view);
    }

    protected void onViewAttached(OrderTitleView view) {
    }

    public void confirm() {
        Util2.applyAsyncSchedulers(repository.getOrder(((OrderTitleView) view).getText())
                .filter(ResultNotNullFunc.getInstance()))
                .subscribe(OrderResultConsumer.create(this), ErrorPrinter.getInstance());
    }

    /**
     * ResultNotNullFunc uses this null check, so handleResult never gets a null result.
     */
    static Boolean hasResult(UniResult uniResult) {
        return uniResult != null;
    }

    void handleResult(UniResult uniResult) {
        // Code 201 shows the server's own message. Code 601 sets a fixed success title and then
        // refreshes the title. Any other code sets a fixed failure title.
        switch (uniResult.code) {
            case 201:
                ((OrderTitleView) view).setOrderTitle(uniResult.getMessage());
                break;
            case 601:
                ((OrderTitleView) view).setOrderTitle("确认成功");
                ((OrderTitleView) view).refreshTitle();
                break;
            default:
                ((OrderTitleView) view).setOrderTitle("确认失败");
                break;
        }
    }


}
