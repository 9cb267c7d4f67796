/*
 * Implements OrderDataSource by forwarding each call to AppointmentApi through a proxy that api()
 * builds anew. Map arguments first pass through json(), so the rpc layer always gets a non-null
 * JsonHashMap copy instead of the caller's raw map. The returned Observables are Retrofit's own,
 * unchanged, and result codes and errors are left to the subscriber.
 */
package com.bm.data.datasource.appointment;

import com.app.net.ApiClient;
import com.bm.common.JsonHashMap;
import com.bm.data.datasource.OrderDataSource;
import com.bm.data.entity.BillEntity;
import com.bm.data.entity.DiagnosisEntity;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import rx.Observable;

/**
 * Remote orders, bills and diagnoses.
 */
public class AppointmentDataSource implements OrderDataSource {

    @Override
    public Observable<UniResult<Map<String, Object>>> getOrderStatus(String orderId) {
        return api().getOrderStatus(orderId);
    }

    @Override
    public Observable<UniResultSingleData<OrderEntity>> createOrder(String doctorId, String userId, String departId,
                                                                    String hospitalId, String startTime, String fee, String doctorPhone) {
        return api().createOrder(doctorId, userId, departId, hospitalId, startTime, fee, doctorPhone);
    }

    /**
     * start is sent as the page query and limit as pageSize, both unchanged, so no offset-to-page
     * conversion happens here.
     */
    @Override
    public Observable<UniResult<BillEntity>> listBills(String userId, Map filter, int start, int limit) {
        return api().listBills(userId, json(filter), start, limit);
    }

    @Override
    public Observable<UniResult<OrderEntity>> listOrders(Map filter, int start, int limit) {
        return api().listOrders(json(filter), start, limit);
    }

    @Override
    public Observable<UniResult<OrderEntity>> searchOrders(Map filter, Map order) {
        return api().searchOrders(json(filter), json(order));
    }

    @Override
    public Observable<UniResult<DiagnosisEntity>> listDiagnoses(Map filter, int start, int limit) {
        return api().listDiagnoses(json(filter), start, limit);
    }

    /**
     * Creates a new proxy from the default Retrofit on every call, and nothing is cached between
     * requests.
     */
    private static AppointmentApi api() {
        return ApiClient.getDefaultRetrofit().create(AppointmentApi.class);
    }

    /**
     * Copies the map into one whose text form is JSON, as the rpc call sends it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(Map map) {
        // A null map becomes an empty JsonHashMap, so the query still carries an object. putAll
        // copies entries shallowly, and nested values keep their own references.
        Map<String, Object> copy = new JsonHashMap<>();
        if (map != null) {
            copy.putAll(map);
        }
        return copy;
    }
}
