/*
 * Retrofit interface for VIP data on /app/vip, used by VipDataSource. Its calls run only when the
 * returned Observable is subscribed.
 */
package com.bm.data.datasource.vip;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipPriceKinds;
import com.bm.data.entity.VipPrivilege;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;
import rx.Observable;

/**
 * VIP membership: privileges, prices and purchase. Every call is an rpc request: the "_method"
 * header picks the operation.
 */
public interface VipInfoApi {
    @HTTP(method = "rpc", path = "/app/vip")
    @Headers("_method:listVipPrivilege")
    Observable<UniResult<VipPrivilege>> listVipPrivilege();

    @HTTP(method = "rpc", path = "/app/vip")
    @Headers("_method:listVipPrice")
    Observable<UniResult<VipPriceKinds>> listVipPrice();

    /**
     * Every purchase field, price and payType included, is sent as a query string, and the answer
     * is an untyped UniResult rather than a typed entity.
     */
    @HTTP(method = "rpc", path = "/app/vip")
    @Headers("_method:buyVip")
    Observable<UniResult<Object>> buyVip(@Query("uid") String id, @Query("type") String type, @Query("price") String price,
                                         @Query("payType") String payType, @Query("productId") String productId,
                                         @Query("tenantId") String tenantId, @Query("depotId") String depotId);
}
