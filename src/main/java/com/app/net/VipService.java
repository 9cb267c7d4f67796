/*
 * Synchronous wrappers around the VipApi calls. Each one creates a VipApi proxy from the default
 * rpc Retrofit and runs it on the calling thread. Typed results go through execute, which returns
 * the parsed UniResult body. Untyped ones go through executeAsJson, which passes the body to
 * Util2.toJson2 and returns the resulting string. Both return null on any exception, so callers
 * must check for null.
 */
package com.app.net;

import android.support.annotation.Nullable;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.bm.data.entity.VipServe;
import com.bm.data.entity.VipServiceOrder;
import com.bm.util.Util2;

import retrofit.Call;

/**
 * Vip服务接口实现访问类
 */
public class VipService {

    public UniResult<VipCategory> getVipCategories() {
        // call.execute blocks, so on Android these methods must not run on the main thread.
        Call<UniResult<VipCategory>> vipSetClassList = ApiClient.getDefaultRetrofit().create(VipApi.class).getVipSetClassList();
        return execute(vipSetClassList);
    }

    public String getServeJson(String hospitalId, int page, int isHot, int sortType) {
        // The argument order differs from this method's own: isHot is passed before page.
        Call<Object> guanjianObj = ApiClient.getDefaultRetrofit()
                .create(VipApi.class)
                .getVipSetListByClassId(hospitalId, isHot, page, sortType);
        return executeAsJson(guanjianObj);
    }

    /**
     * 根据医院ID和页码获取Vip套餐列表
     */
    public UniResult<VipServe> getVipServes(String mHospitalId, int page) {
        Call<UniResult<VipServe>> vipServes = ApiClient.getDefaultRetrofit().create(VipApi.class)
                .getVipSetListByHospitalId(mHospitalId, page);
        return execute(vipServes);
    }

    public String getVipInfoJson(String id) {
        Call<Object> subItemsObj = ApiClient.getDefaultRetrofit()
                .create(VipApi.class)
                .getSubItemListByVipSetId(id);
        return executeAsJson(subItemsObj);
    }

    public String queryJson(Object[] paramsObj) {
        Call<Object> orderObj = ApiClient.getDefaultRetrofit()
                .create(VipApi.class)
                .purchaseVipSet(paramsObj);
        return executeAsJson(orderObj);
    }

    public UniResult<VipServiceOrder> getVipServiceOrders(String userId, int page, int type) {
        Call<UniResult<VipServiceOrder>> myVips = ApiClient.getDefaultRetrofit().create(VipApi.class)
                .myVipSetListByUid(userId, page, type);
        return execute(myVips);
    }

    public UniResult<VipServiceOrder> getServiceOrder(String userId) {
        Call<UniResult<VipServiceOrder>> myVips = ApiClient.getDefaultRetrofit().create(VipApi.class)
                .myVipSetListByUidAll(userId);
        return execute(myVips);
    }

    public UniResult<VipServe> getVipServesPage(int page, int pageSize) {
        Call<UniResult<VipServe>> vipServes = ApiClient.getDefaultRetrofit().create(VipApi.class)
                .recommendVipset(page, pageSize);
        return execute(vipServes);
    }

    /**
     * 通用 泛型 查询方法实现，失败时返回null
     */
    @Nullable
    private <R> R execute(Call<R> call) {
        R result = null;
        try {
            // A response with no body, such as an error status, also yields null here, since
            // body() is null.
            result = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 执行查询并把结果转为JSON字符串，失败时返回null
     */
    @Nullable
    private String executeAsJson(Call<Object> call) {
        String result = null;
        try {
            result = Util2.toJson2(call.execute().body());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
