/*
 * Declares account calls as rx Observables: login by account and password, and register with a
 * code. Others check a phone, send text or voice codes, recover a password and complete a profile.
 * The rest fetch a Wx token and user info, bind Wx to an id, and send a heartBeat for a uid.
 */
package com.bm.app.api;

import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import rx.Observable;

public interface UserApi {
    Observable<UniResultSingleData<UserInfo>> loginByCrm(String account, String password);

    Observable<UniResultSingleData<UserInfo>> getUserInfo(String code);

    Observable<WxAccessTokenResult> getWxToken(String code);

    Observable<WxUserInfo> getWxUserInfo(String accessToken, String openId);

    Observable<UniResultSingleData<UserInfo>> register(String account, String password, String code);

    Observable<UniResultSingleData<Object>> checkPhoneExists(String phone);

    Observable<CodeResult> sendCode(String phone, String bizName);

    /**
     * This call and heartBeat emit plain Strings rather than a UniResultSingleData wrapper.
     */
    Observable<String> bridgeWxAndUid(String openid, String uid);

    Observable<UniResultSingleData<Object>> retrievePassword(String account, String password);

    Observable<UniResultSingleData<Object>> completeInfo(String userId, String name, String sex, String birthday, String height);

    Observable<CodeResult> sendVoiceCode(String phone, String bizName);

    Observable<UniResultSingleData<Object>> bindWx(String openId, String id);

    Observable<String> heartBeat(String uid);
}
