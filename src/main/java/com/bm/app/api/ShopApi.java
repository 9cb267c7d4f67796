/*
 * Declares calls for VIP categories and for department or recommended service combos. It also
 * covers sending a code, listing a service's items, buying a service, and listing the user's own
 * services, paged or not.
 */
package com.bm.app.api;

import com.bm.app.model.ComboDto;
import com.bm.app.model.ComboServiceDto;
import com.bm.app.model.MemberInfo;
import com.bm.app.model.OrderInfo;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface ShopApi {
    Observable<UniResult<MemberInfo>> listVipCategories();

    Observable<UniResult<ComboServiceDto>> listDepartServices(String departName, int doctorId, Page page);

    Observable<UniResult<ComboServiceDto>> listDepartServicesByHospital(String hospital, int id);

    Observable<UniResult<ComboServiceDto>> listRecommendServices(Page page);

    Observable<CodeResult> sendCode2(String userId, String phoneNo, String yyyyMMdd);

    Observable<UniResult<OrderInfo>> listServiceItems(String serviceId);

    /**
     * Takes an untyped Object array, so the caller and the implementation must agree on element
     * order and types.
     */
    Observable<UniResult<Object>> buyService2(Object[] data);

    Observable<UniResult<ComboDto>> listMyServicesPage(String status, Page page);

    Observable<UniResult<ComboDto>> listMyServices(String status);
}
