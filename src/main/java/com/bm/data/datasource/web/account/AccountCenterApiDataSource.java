/*
 * Implements IAccountCenterDataSource by creating an AccountCenterApi proxy for each call and
 * returning its Observable untouched, so threading, retries and error handling are left to the
 * caller. Calls to the app server use the default Retrofit. The WeChat token and user-info calls
 * and the group upgrade go through getHttpRetrofit with their own base host, which must fit the
 * relative paths declared in AccountCenterApi.
 */
package com.bm.data.datasource.web.account;

import com.bm.data.datasource.IAccountCenterDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;
import com.app.net.ApiClient;

import java.util.Map;

import rx.Observable;

public class AccountCenterApiDataSource implements IAccountCenterDataSource {
    @Override
    public Observable<UniResult<Map<String, Object>>> checkBindCard(String userID, String pageNum, String pageSize) {
        return ApiClient.getDefaultRetrofit()
                .create(AccountCenterApi.class)
                .checkBindCard(userID, pageNum, pageSize);
    }

    @Override
    public Observable<WxAccessTokenResult> getWxAccessToken(String appID, String appSecret, String code, String grantType) {
        final String WX_BASE = "https://api.weixin.qq.com";
        // getHttpRetrofit is asked for this host on every call, and the relative token path is
        // resolved against it.
        return ApiClient.getHttpRetrofit(WX_BASE)
                .create(AccountCenterApi.class)
                .getWxAccessToken(appID, appSecret, code, grantType);
    }

    @Override
    public Observable<UniResult<Object>> bindWx(String phone, int accountType, String wxID) {
        return ApiClient.getDefaultRetrofit()
                .create(AccountCenterApi.class)
                .bindWx(phone, accountType, wxID);
    }

    @Override
    public Observable<UniResult<Object>> unBindWx(String userID, String wxID) {
        return ApiClient.getDefaultRetrofit()
                .create(AccountCenterApi.class)
                .unBindWx(userID, wxID);
    }

    @Override
    public Observable<WxUserInfo> requestWxUserInfo(String accessToken, String wxUserId) {
        final String WX_BASE = "https://api.weixin.qq.com";
        // wxUserId is forwarded as the openid query parameter.
        return ApiClient.getHttpRetrofit(WX_BASE)
                .create(AccountCenterApi.class)
                .requestWxUserInfo(accessToken, wxUserId);
    }

    @Override
    public Observable<UniResult<Object>> bindCard(String cardnum, String userID) {
        return ApiClient.getDefaultRetrofit()
                .create(AccountCenterApi.class)
                .bindCard(cardnum, userID);
    }

    @Override
    public Observable<UniResult<Object>> upgradeGroup(String myphone, String cardnum) {
        final String YJXB_BASE = "http://203.0.113.10";
        // Unlike the other app calls, this one skips the default Retrofit and goes to its own
        // host.
        return ApiClient.getHttpRetrofit(YJXB_BASE)
                .create(AccountCenterApi.class)
                .upgradeGroup(myphone, cardnum);
    }
}
