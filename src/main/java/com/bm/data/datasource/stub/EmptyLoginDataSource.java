/*
 * Implements ILoginDataSource with no network or account work. The login, registration,
 * verification code, Wx token and profile, binding and heartbeat calls all return
 * Observable.just(null). Each stream emits one null item and completes, so a caller sees a normal
 * completion with no data and must check the item for null.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.ILoginDataSource;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import rx.Observable;

public class EmptyLoginDataSource implements ILoginDataSource {
    @Override
    public Observable<UniResultSingleData<UserInfo>> loginCrm(String crmId, String crmPassword) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<UserInfo>> loginWx(String openId) {
        return Observable.just(null);
    }

    @Override
    public Observable<WxAccessTokenResult> wxAccessToken(String code) {
        // This returns a bare WxAccessTokenResult stream, so the null arrives unwrapped, and a
        // caller reading its fields to call wxUserInfo would hit a NullPointerException.
        return Observable.just(null);
    }

    @Override
    public Observable<WxUserInfo> wxUserInfo(String accessToken, String openId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<UserInfo>> register(String fullName,
                                                              String mobile, String crmPassword) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<Object>> phoneExists(String mobile) {
        return Observable.just(null);
    }

    /**
     * No code is sent, and sendVoiceCode behaves the same way.
     */
    @Override
    public Observable<CodeResult> sendCode(String mobile, String crmId) {
        return Observable.just(null);
    }

    @Override
    public Observable<String> bridgeWxAndUid(String openId, String userId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<Object>> retrieve(String phone, String crmPassword) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<Object>> completeInfo(String fullName, String gender,
                                                                String headImg, String idType, String idNumber) {
        return Observable.just(null);
    }

    @Override
    public Observable<CodeResult> sendVoiceCode(String mobile, String crmId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<Object>> bindWx(String yiId, String wxId) {
        return Observable.just(null);
    }

    /**
     * heartBeat emits a null String, not an empty one, for any accessToken.
     */
    @Override
    public Observable<String> heartBeat(String accessToken) {
        return Observable.just(null);
    }
}
