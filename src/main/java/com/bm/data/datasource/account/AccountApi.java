/*
 * Declares the account-related remote calls as Retrofit service methods that return RxJava
 * Observables. Most use the custom HTTP verb "rpc" on a server path, where the _method header
 * names the procedure and every argument travels as a query parameter. The others are plain POST
 * calls whose target host comes from whichever base URL the Retrofit instance was built with. They
 * include an OAuth token exchange, a profile lookup, a JSON-body voice request and a multipart
 * upload.
 */
package com.bm.data.datasource.account;

import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;
import com.bm.net.im.beans.VoiceCodeMessage;
import com.app.net.FileRequestBody;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.HTTP;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface AccountApi {

    /**
     * The session key goes as a query parameter, and the reply comes back as a raw String rather
     * than wrapped in UniResultSingleData.
     */
    @HTTP(method = "rpc", path = "/app/account")
    @Headers("_method:updateSession")
    Observable<String> updateSession(@Query("sessionKey") String sessionKey);

    /**
     * type is an integer that the server interprets; the account data source passes 0.
     */
    @HTTP(method = "rpc", path = "/app/account")
    @Headers("_method:loginWX")
    Observable<UniResultSingleData<UserInfo>> loginWX(@Query("unionId") String unionId, @Query("type") int type);

    @HTTP(method = "rpc", path = "/app/account")
    @Headers("_method:bindWX")
    Observable<UniResultSingleData<Object>> bindWX(@Query("phone") String phone, @Query("type") int type, @Query("unionId") String unionId);

    /**
     * replacement is typed Object, unlike the String[] used for the same procedure in
     * VipServiceApi.
     */
    @HTTP(method = "rpc", path = "/default/commumication")
    @Headers("_method:newsendSMS")
    Observable<CodeResult> sendSms(@Query("phone") String phone, @Query("replacement") Object params, @Query("ip") String ip, @Query("type") String type);

    /**
     * The path has no leading slash, so it resolves under the base URL of the Retrofit instance;
     * it returns the profile for an access token and openid pair.
     */
    @POST("sns/userinfo")
    Observable<WxUserInfo> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * Username and password travel as query parameters of the rpc call, and loginType selects the
     * kind of login on the server.
     */
    @HTTP(method = "rpc", path = "/app/account")
    @Headers("_method:login")
    Observable<UniResultSingleData<UserInfo>> login(@Query("username") String username, @Query("password") String password, @Query("type") int loginType);

    /**
     * Unlike the rpc calls, this one fills {account} in the path, sends the signature as the sig
     * query and the Authorization header per call, and posts the VoiceCodeMessage as a JSON body;
     * the untyped map reply is turned into a CodeResult by AccountDataSource.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json;charset=utf-8"})
    @POST("/2013-12-26/Accounts/{account}/Calls/VoiceVerify")
    Observable<Map<String, Object>> voiceVerify(@Path("account") String account, @Query("sig") String sign, @Header("Authorization") String authorization, @Body VoiceCodeMessage voiceCodeMessage);

    /**
     * Exchanges an OAuth authorization code for an access token; grant_type is supplied by the
     * caller rather than fixed here.
     */
    @POST("sns/oauth2/access_token")
    Observable<WxAccessTokenResult> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * u_id is sent as one part, and each map entry becomes a part named by its key with the
     * FileRequestBody as its content.
     */
    @Multipart
    @POST("/sysplan/headfile")
    Observable<UniResultSingleData<UserInfo>> uploadHeadFile(@Part("u_id") String uid,

                                                             @PartMap Map<Object, FileRequestBody> paramsBody
    );

    /**
     * values holds the columns to set and where holds the match condition; both maps are sent as
     * query values, not as a body.
     */
    @HTTP(method = "rpc", path = "/app/accountinfo")
    @Headers("_method:accountInfoUpdate")
    Observable<UniResultSingleData<Object>> accountInfoUpdate(@Query("uid") String uid, @Query("values") Map<String, Object> jsonObj, @Query("where") Map<String, Object> whereClause);

    /**
     * Both maps are sent as query values; type tells whether a union id was attached, as set in
     * AccountDataSource.register.
     */
    @HTTP(method = "rpc", path = "/app/composition")
    @Headers("_method:registerAccont")
    Observable<UniResultSingleData<UserInfo>> registerAccount(@Query("username") String phone, @Query("accountInfo") Map<String, Object> account, @Query("userInfo") Map<String, Object> accountInfo, @Query("type") int type);

    /**
     * Asks the server whether the phone is already registered; the answer is inside the
     * UniResultSingleData wrapper.
     */
    @HTTP(method = "rpc", path = "/app/account")
    @Headers("_method:checkUnique")
    Observable<UniResultSingleData<Object>> checkUnique(@Query("phone") String phone, @Query("type") int type);

    @HTTP(method = "rpc", path = "/app/account")
    @Headers("_method:modifyPwd")
    Observable<UniResultSingleData<Object>> modifyPwd(@Query("username") String phone, @Query("password") String password, @Query("type") int type);

    /**
     * This uses an absolute path against the base URL given at creation, and the reply is returned
     * as a raw String.
     */
    @POST("/api/wechat/reg")
    Observable<String> registerWx(@Query("appId") String appId, @Query("appKey") String appKey, @Query("unionID") String unionId, @Query("phone") String phone);

}
