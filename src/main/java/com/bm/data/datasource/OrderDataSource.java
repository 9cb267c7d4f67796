/*
 * Declares appointment order operations as Observables. They cover a status lookup, creating an
 * order from doctor, user, department, hospital, start time, fee and phone strings, and filtered
 * listings of bills, orders and diagnoses.
 */
package com.bm.data.datasource;

import com.bm.data.entity.BillEntity;
import com.bm.data.entity.DiagnosisEntity;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import rx.Observable;

public interface OrderDataSource {
    Observable<UniResult<Map<String, Object>>> getOrderStatus(String orderId);

    Observable<UniResultSingleData<OrderEntity>> createOrder(String doctorId, String userId,
                                                             String departId, String hospitalId, String startTime,
                                                             String fee, String doctorPhone);

    /**
     * filter is a raw Map, so its keys and value types are not checked at compile time, and start
     * and limit page the results.
     */
    Observable<UniResult<BillEntity>> listBills(String doctorId, Map filter, int start, int limit);

    Observable<UniResult<OrderEntity>> listOrders(Map filter, int start, int limit);

    Observable<UniResult<OrderEntity>> searchOrders(Map filter, Map order);

    Observable<UniResult<DiagnosisEntity>> listDiagnoses(Map filter, int start, int limit);
}
