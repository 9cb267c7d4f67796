/*
 * Declares calls to fetch a Wx access token and user info, and to bind or unbind Wechat for a
 * user. It also checks and binds a bank card and requests a verify code. Most results use raw
 * UniResult with no type argument.
 */
package com.bm.app.api;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import java.util.Map;

import rx.Observable;

public interface WxApi {
    Observable<WxAccessTokenResult> fetchWxAccessToken(String code);

    Observable<WxUserInfo> fetchWxUserInfo(String accessToken, String openId);

    Observable<UniResult> bindWechat(String userId, String unionId);

    Observable<UniResult> unbindWechat(String userId, String unionId);

    Observable<UniResult<Map<String, Object>>> checkBankCardBinding(String userId);

    Observable<UniResult> bindBankCard(String cardNum, String userId);

    Observable<UniResult> requestVerifyCode(String phone, String cardNum);
}
