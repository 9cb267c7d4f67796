package com.bm.app.api;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import java.util.Map;

import rx.Observable;

/**
 * The token and user-info calls return bare result types. Every other call here is wrapped in
 * UniResult.
 */
public interface WxApi {
    Observable<WxAccessTokenResult> getWxAccessToken(String code);

    Observable<WxUserInfo> getWxUserInfo(String code, String openId);

    Observable<UniResult<Map<String, Object>>> fetchLoginInfo(String openId);

    Observable<UniResult<Object>> checkWxBind(String openId);

    Observable<UniResult<Object>> bindWxAccount(String openId, String unionId);

    Observable<UniResult<Object>> sendWxMessage(String openId, String content);

    Observable<UniResult<Object>> updateWxAccount(String openId, String unionId);
}
