/*
 * Declares the Retrofit endpoints for membership service packages, news, login, account updates
 * and purchases. Every method uses the custom HTTP verb "rpc" on an app path, names the
 * server-side operation in a _method header and passes its arguments as query parameters. Calls
 * typed UniResult<T> return a list-style result of the named entity, while Object-typed calls
 * leave the response shape to the caller.
 */
package com.app.net;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.bm.data.entity.VipServe;
import com.bm.data.entity.VipServiceOrder;

import java.util.Map;

import retrofit.Call;
import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

/**
 * Two methods share the myVipSetListByUid operation: myVipSetListByUid sends uid, page_no and
 * page_limit, while myVipSetListByUidAll sends only uid. Paging parameter names differ by
 * operation: page and pageSize for news, page_no and page_limit for orders and class packages, and
 * first and offset for recommendations. getVipSetListByHospitalId sends page_no without a limit.
 * accountInfoUpdate passes its values and where maps as query parameters, and purchaseVipSet sends
 * its whole argument array under the single name "array".
 */
public interface VipApi {
    /**
     * 会员服务分类列表
     */
    @Headers("_method:getVipSetClassList")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<UniResult<VipCategory>> getVipSetClassList();


    /**
     * 新闻列表
     */
    @Headers("_method:getnewslist")
    @HTTP(method = "rpc", path = "/app/topic")
    Call<Object> getnewslist(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );


    /**
     * 获取会员套餐子项
     */
    @Headers("_method:getSubItemListByVipSetId")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<Object> getSubItemListByVipSetId(
            @Query("id") String id
    );


    /**
     * 选择会员套餐项目
     */
    @Headers("_method:getVipSetListByHospitalId")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<UniResult<VipServe>> getVipSetListByHospitalId(
            @Query("id") String id,
            @Query("page_no") int pageno
    );


    /**
     * 服务订单列表
     */
    @Headers("_method:myVipSetListByUid")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<UniResult<VipServiceOrder>> myVipSetListByUid(
            @Query("uid") String uid,
            @Query("page_no") int pageno,
            @Query("page_limit") int pageLimit
    );


    /**
     * 获取服务分类项目套餐
     */
    @Headers("_method:getVipSetListByClassId")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<Object> getVipSetListByClassId(
            @Query("catID") String catID,
            @Query("is_sale") int is_sale,
            @Query("page_no") int page_no,
            @Query("page_limit") int page_limit
    );

    /**
     * 登录
     */
    @Headers("_method:login")
    @HTTP(method = "rpc", path = "/app/account")
    Call<Object> login(
            @Query("username") String username,
            @Query("password") String password,
            @Query("type") int type
    );

    /**
     * 账户信息修改
     */
    @Headers("_method:accountInfoUpdate")
    @HTTP(method = "rpc", path = "/app/accountinfo")
    Call<Object> accountInfoUpdate(
            @Query("uid") String uid,
            @Query("values")Map<String, Object> values,
            @Query("where")Map<String, Object> where
    );

    /**
     * 购买服务
     */
    @Headers("_method:purchaseVipSet")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<Object> purchaseVipSet(@Query("array")Object[] array);

    /**
     * 推荐
     */
    @Headers("_method:recommendVipset")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<UniResult<VipServe>> recommendVipset(
            @Query("first") int first,
            @Query("offset") int offset
    );

    /**
     * 服务购买列表
     */
    @Headers("_method:myVipSetListByUid")
    @HTTP(method = "rpc", path = "/app/departmentvip")
    Call<UniResult<VipServiceOrder>> myVipSetListByUidAll(
            @Query("uid") String uid
    );
}
