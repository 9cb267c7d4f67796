/*
 * Implements IVipInfoDataSource by forwarding each call to VipInfoApi, creating a fresh proxy from
 * the default Retrofit every time and returning its Observable untouched.
 */
package com.bm.data.datasource.vip;

import com.app.net.ApiClient;
import com.bm.data.datasource.IVipInfoDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipPriceKinds;
import com.bm.data.entity.VipPrivilege;

import rx.Observable;

/**
 * Remote VIP membership.
 */
public class VipDataSource implements IVipInfoDataSource {
    @Override
    public Observable<UniResult<VipPrivilege>> listVipPrivilege() {
        return ApiClient.getDefaultRetrofit().create(VipInfoApi.class).listVipPrivilege();
    }

    @Override
    public Observable<UniResult<VipPriceKinds>> listVipPrice() {
        return ApiClient.getDefaultRetrofit().create(VipInfoApi.class).listVipPrice();
    }

    /**
     * The arguments keep their order into buyVip, where id becomes the uid query, and all seven,
     * price included, travel as strings.
     */
    @Override
    public Observable<UniResult<Object>> buyVip(String id, String type, String price, String payType, String productId,
                                                String tenantId, String depotId) {
        return ApiClient.getDefaultRetrofit().create(VipInfoApi.class)
                .buyVip(id, type, price, payType, productId, tenantId, depotId);
    }
}
