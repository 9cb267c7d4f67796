/*
 * Starts an Alipay payment. startAlipayPayment asks PaymentManager for a payer and fills a
 * parameter map from the attached OrderContextView. It then registers an AlipayCallback, which
 * reports the outcome back to the same view.
 */
package com.bm.presentation.order;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EBean;

import com.bm.callback.ApiCallback;
import com.app.net.PaymentManager;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.order.OrderContextView;

/**
 * 支付宝
 */
@EBean
public class AlipayPaymentPresenter extends BasePresenter {

    @Override
    protected void onViewSet(Object viewObj) {
        // Any view that is not an OrderContextView throws ClassCastException here.
        bindView((OrderContextView) viewObj);
    }

    protected void bindView(OrderContextView view) {
    }

    public void startAlipayPayment() {

        // getViewContext() must return an Activity, or this cast throws before the payer exists.
        ApiCallback payer = PaymentManager.getInstance((Activity) ((OrderContextView) view).getViewContext()).createPayer(PaymentManager.PayType.ALIPAY);

        // All four values are read from the view at the moment of the call, so they reflect its
        // state at that time.
        Map<String, Object> params = new HashMap<>();
        params.put("product_price", ((OrderContextView) view).getAmount());
        params.put("product_name", ((OrderContextView) view).getDescription());
        params.put("notify_url", ((OrderContextView) view).getNotifyUrl());
        params.put("extra_string", ((OrderContextView) view).getToken());

        // The data and the result callback are both handed to the payer before refresh() is
        // called.
        payer.handleData(params);
        payer.handleResponse(new AlipayCallback(this));
        payer.refresh();
    }
}
