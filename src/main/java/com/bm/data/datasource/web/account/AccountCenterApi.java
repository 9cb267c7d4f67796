/*
 * Declares the account and card calls as Retrofit interfaces that return RxJava Observables. Calls
 * to the app's own server use the custom HTTP verb rpc on a path. They pick the server operation
 * through the _method header and send every argument as a query parameter. The OAuth token and
 * user-info calls are plain POSTs with query parameters, and they depend on the caller supplying a
 * Retrofit built for the matching host, as AccountCenterApiDataSource does.
 */
package com.bm.data.datasource.web.account;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface AccountCenterApi {
    @Headers({"_method:searchResultSet"})
    @HTTP(method = "rpc", path = "/app/cardmanager")
    Observable<UniResult<Map<String, Object>>> checkBindCard(
            @Query("uid") String userID,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize);

    @POST("/sns/oauth2/access_token")
    Observable<WxAccessTokenResult> getWxAccessToken(@Query("appid") String appID,
                                                     @Query("secret") String appSecret,
                                                     @Query("code") String code,
                                                     @Query("grant_type") String grantType);

    @Headers({"_method:bindWX"})
    @HTTP(method = "rpc", path = "/app/account")
    Observable<UniResult<Object>> bindWx(
            @Query("phone") String phone,
            @Query("account_type") int accountType,
            @Query("unionId") String wxID);

    @Headers({"_method:updateWxunionID"})
    @HTTP(method = "rpc", path = "/app/account")
    Observable<UniResult<Object>> unBindWx(
            @Query("uid") String userID,
            @Query("unionId") String wxID);

    @POST("/sns/userinfo")
    Observable<WxUserInfo> requestWxUserInfo(@Query("access_token") String accessToken,
                                             @Query("openid") String openID);

    @Headers({"_method:bindCard"})
    @HTTP(method = "rpc", path = "/app/composition")
    Observable<UniResult<Object>> bindCard(@Query("cardNum") String cardnum,
                                           @Query("uid") String userID);

    /**
     * A plain POST on a relative path, so the base URL of the Retrofit that creates this interface
     * decides which server receives it.
     */
    @POST("/webservices/updategroup.php")
    Observable<UniResult<Object>> upgradeGroup(@Query("myphone") String phone,
                                               @Query("cardnum") String cardnum);
}
