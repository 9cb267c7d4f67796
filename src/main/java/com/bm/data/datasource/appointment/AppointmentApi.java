/*
 * Declares the Retrofit interface for orders, bills and diagnoses. AppointmentDataSource builds it
 * from the default Retrofit and wraps every filter map in a JsonHashMap before calling it. Each
 * method returns a cold rx Observable, so no request goes out until something subscribes. Five
 * operations share the /app/order path and only listBills uses /app/bill, so the _method header is
 * what tells the order calls apart.
 */
package com.bm.data.datasource.appointment;

import com.bm.data.entity.BillEntity;
import com.bm.data.entity.DiagnosisEntity;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;
import rx.Observable;

/**
 * Orders, bills and diagnoses. Every call is an rpc request: the path picks the service and the
 * "_method" header the operation. Maps go out as JSON objects.
 */
public interface AppointmentApi {
    /**
     * The status comes back as an untyped map inside UniResult, so callers read its keys by name.
     */
    @HTTP(method = "rpc", path = "/app/order")
    @Headers("_method:getOrderStatus")
    Observable<UniResult<Map<String, Object>>> getOrderStatus(@Query("orderId") String orderId);

    /**
     * All seven arguments, fee and startTime included, go out as query strings, and the one
     * created order comes back in UniResultSingleData.
     */
    @HTTP(method = "rpc", path = "/app/order")
    @Headers("_method:createOrder")
    Observable<UniResultSingleData<OrderEntity>> createOrder(@Query("doctorId") String doctorId, @Query("uid") String userId,
                                                             @Query("departId") String departId, @Query("hospitalId") String hospitalId,
                                                             @Query("startTime") String startTime, @Query("fee") String fee,
                                                             @Query("doctorPhone") String doctorPhone);

    @HTTP(method = "rpc", path = "/app/order")
    @Headers("_method:listOrders")
    Observable<UniResult<OrderEntity>> listOrders(@Query("params") Map<String, Object> filter, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Unlike listOrders this takes no paging, and order is a second map that is serialized the
     * same way as the filter.
     */
    @HTTP(method = "rpc", path = "/app/order")
    @Headers("_method:searchOrders")
    Observable<UniResult<OrderEntity>> searchOrders(@Query("params") Map<String, Object> filter, @Query("order") Map<String, Object> order);

    @HTTP(method = "rpc", path = "/app/order")
    @Headers("_method:listDiagnoses")
    Observable<UniResult<DiagnosisEntity>> listDiagnoses(@Query("params") Map<String, Object> filter, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * uid is sent as its own query, next to the params map rather than inside it.
     */
    @HTTP(method = "rpc", path = "/app/bill")
    @Headers("_method:listBills")
    Observable<UniResult<BillEntity>> listBills(@Query("uid") String userId, @Query("params") Map<String, Object> filter, @Query("page") int page, @Query("pageSize") int pageSize);
}
