package com.bm.app.api;

import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import rx.Observable;

public interface UserApi {
    /**
     * Both captcha calls return a plain String with no result wrapper.
     */
    Observable<String> fetchCaptcha(String phoneNumber);

    Observable<String> fetchCaptchaWithType(String code, String type);

    /**
     * verifyCode and sendSmsCode return a bare CodeResult.
     */
    Observable<CodeResult> verifyCode(String amount, String validatorId);

    Observable<CodeResult> sendSmsCode(String deviceId, String codeType);

    Observable<UniResultSingleData<UserInfo>> registerUser(String paymentToken, String code, String data);

    Observable<UniResultSingleData<UserInfo>> loginWithPassword(String id, String token);

    Observable<UniResultSingleData<UserInfo>> getUserInfo(String familyFile);

    /**
     * Five positional Strings; the compiler cannot tell them apart, so keep this order.
     */
    Observable<UniResultSingleData<Object>> updateUser(String id, String milestoneName, String milestoneTime, String fileUrl, String fileId);

    Observable<UniResultSingleData<Object>> logoutUser(String paymentToken);

    /**
     * The two token calls below return bare types, not UniResultSingleData.
     */
    Observable<WxAccessTokenResult> getWxToken(String id);

    Observable<WxUserInfo> getWxUserInfo(String fid, String openid);

    Observable<UniResultSingleData<Object>> changePassword(String number, String oldpass);

    Observable<UniResultSingleData<Object>> bindPhone(String mobile, String type);
}
