/*
 * Declares RxJava calls that list VIP privileges and price kinds, and one that buys VIP.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipPriceKinds;
import com.bm.data.entity.VipPrivilege;

import rx.Observable;

public interface IVipInfoDataSource extends DontProguard {

Observable<UniResult<VipPrivilege>> listVipPrivilege();
Observable<UniResult<VipPriceKinds>> listVipPrice();
/**
 * Every argument, the price included, is passed as a String.
 */
Observable<UniResult<Object>> buyVip(String id, String type, String price, String payType, String productId, String tenantId, String depotId);
}
