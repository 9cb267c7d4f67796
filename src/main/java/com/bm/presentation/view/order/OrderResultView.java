/*
 * View contract that receives an order id and shows three kinds of result (order, payment and
 * refund), each a UniResult wrapping a string-keyed map.
 */
package com.bm.presentation.view.order;

import com.bm.data.entity.UniResult;

import java.util.Map;

public interface OrderResultView {
    String getText();
    void setOrderId(String orderId);
    void showOrderResult(UniResult<Map<String, Object>> result);
    void showPaymentResult(UniResult<Map<String, Object>> result);
    void showRefundResult(UniResult<Map<String, Object>> result);
}
