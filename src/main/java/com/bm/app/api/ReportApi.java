/*
 * Declares calls to list an account's orders by status and get order statistics as string-keyed
 * maps. It also covers listing diagnoses filtered by four int flags, getting one order and
 * creating an order.
 */
package com.bm.app.api;

import com.bm.app.model.DiagnosisDto;
import com.bm.app.model.OrderDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface ReportApi {
    Observable<UniResult<OrderDto>> listOrders(String accountId, int orderStatus, Page page);

    Observable<UniResult<Map<String, Object>>> getOrderStatistics(String userId);

    Observable<UniResult<DiagnosisDto>> listDiagnoses(String accountId, int diagnoseClass, int canAnalyse, int isPay, int isReport, Page page);

    /**
     * Looks up a single orderId yet returns the list wrapper UniResult, unlike createOrder, which
     * returns UniResultSingleData.
     */
    Observable<UniResult<OrderDto>> getOrder(String orderId);

    Observable<UniResultSingleData<OrderDto>> createOrder(String accountId, String testId, String price, String goodsStatus, String begin, String end, String vip);
}
