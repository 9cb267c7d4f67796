/*
 * Implements the department service data source by forwarding each request to a VipServiceApi
 * built from ApiClient's default Retrofit, with a new proxy created per call. The paged methods
 * unpack a Page into its page and pageSize fields, so the Page passed in must not be null. Results
 * are returned as the API's Observables without any mapping.
 */
package com.bm.data.datasource.vipservice;

import com.bm.data.datasource.IDepartServiceDataSource;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.ComboSubItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.bm.data.entity.VipServe;
import com.bm.data.entity.VipServiceOrder;
import com.bm.data.entity.ui.Page;
import com.app.net.ApiClient;

import rx.Observable;

public class DepartServiceDataSource implements IDepartServiceDataSource {


    @Override
    public Observable<UniResult<VipCategory>> departServiceTypes() {
        VipServiceApi api=ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        return api.getVipSetClassList();
    }

    @Override
    public Observable<UniResult<VipServe>> departServicesByType(String typeId,int saleType, Page page) {
        VipServiceApi api=ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        // saleType is forwarded as is_sale, and the Page fields become page_no and page_limit.
        return api.getVipSetListByClassId(typeId,saleType,page.page,page.pageSize);
    }

    @Override
    public Observable<UniResult<VipServe>> departServicesByHospitalId(String hopitalId, int page) {
        VipServiceApi api=ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        // Only a page number is sent here; no page size goes to the server.
        return api.getVipSetListByHospitalId(hopitalId,page);
    }

    @Override
    public Observable<UniResult<ComboSubItem>> serviceItemsByServiceId(String serviceId) {
        VipServiceApi api=ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        return api.getSubItemListByVipSetId(serviceId);
    }

    @Override
    public Observable<UniResult<Object>> buyService(Object[] gifts) {
        VipServiceApi api = ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        // The gifts array is passed unchanged as the array query parameter.
        return api.purchaseVipSet(gifts);
    }

    @Override
    public Observable<UniResult<VipServiceOrder>> myServices(String uid, Page page) {
        VipServiceApi api = ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        // Both myServices overloads reach the same myVipSetListByUid procedure, and this one adds
        // page_no and page_limit.
        return api.myVipSetListByUidPaged(uid,page.page,page.pageSize);
    }

    @Override
    public Observable<UniResult<VipServiceOrder>> myServices(String uid) {
        VipServiceApi api = ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        return api.myVipSetListByUid(uid);
    }

    @Override
    public Observable<UniResult<VipServe>> recommendServices(Page page) {
        VipServiceApi api = ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        // Recommendation paging uses different query names: page is sent as first and pageSize as
        // offset.
        return api.recommendVipset(page.page,page.pageSize);
    }

    @Override
    public Observable<CodeResult> sendCode(String phone, String content,String ip) {
        VipServiceApi api=ApiClient.getDefaultRetrofit().create(VipServiceApi.class);
        // The replacement is a two-element array of the content and the literal "2", the same
        // shape the account data source sends for SMS codes.
        return api.sendSms(phone,new String[]{content,"2"},phone,ip);
    }
}
