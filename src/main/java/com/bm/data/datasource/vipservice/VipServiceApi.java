/*
 * Declares the department VIP package calls as Retrofit methods that all use the custom rpc verb.
 * All of them except sendSms share the /app/departmentvip path and select their procedure through
 * the _method header, with every argument sent as a query parameter.
 */
package com.bm.data.datasource.vipservice;

import com.bm.data.entity.CodeResult;
import com.bm.data.entity.ComboSubItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.bm.data.entity.VipServe;
import com.bm.data.entity.VipServiceOrder;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface VipServiceApi {
    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:getVipSetClassList")
    Observable<UniResult<VipCategory>> getVipSetClassList();

    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:recommendVipset")
    Observable<UniResult<VipServe>> recommendVipset(@Query("first") int page,@Query("offset")int pageSize);

    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:getSubItemListByVipSetId")
    Observable<UniResult<ComboSubItem>> getSubItemListByVipSetId(@Query("id") String vipSetId);

    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:getVipSetListByHospitalId")
    Observable<UniResult<VipServe>> getVipSetListByHospitalId(@Query("id") String hospitalId, @Query("page_no") int page);

    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:myVipSetListByUid")
    Observable<UniResult<VipServiceOrder>> myVipSetListByUidPaged(@Query("uid") String uid,@Query("page_no") int page,@Query("page_limit") int pageSize);

    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:getVipSetListByClassId")
    Observable<UniResult<VipServe>> getVipSetListByClassId(@Query("catID") String typeId,@Query("is_sale") int saleType, @Query("page_no") int page, @Query("page_limit") int pageSize);

    @HTTP(method = "rpc", path = "/default/commumication")
    @Headers("_method:newsendSMS")
    Observable<CodeResult> sendSms(@Query("phone") String phone, @Query("replacement") String[] params, @Query("ip") String ip, @Query("type")
            String type);

    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:purchaseVipSet")
    Observable<UniResult<Object>> purchaseVipSet(@Query("array") Object[] array);

    @HTTP(method = "rpc", path = "/app/departmentvip")
    @Headers("_method:myVipSetListByUid")
    Observable<UniResult<VipServiceOrder>> myVipSetListByUid(@Query("uid") String uid);
}
