/*
 * Declares account-center calls as RxJava Observables: Wx token and user-info lookups return bare
 * result types, while the binding, card and group-upgrade calls return UniResult envelopes.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import java.util.Map;

import rx.Observable;

public interface IAccountCenterDataSource extends DontProguard {

    Observable<WxAccessTokenResult> getWxAccessToken(String appId,
                                                     String appSecret, String code, String grantType);

    Observable<WxUserInfo> requestWxUserInfo(String accessToken, String openId);

    Observable<UniResult<Object>> bindWx(String userId, int openType, String openId);

    Observable<UniResult<Object>> unBindWx(String userId, String openId);

    Observable<UniResult<Object>> bindCard(String userId, String card);

    /**
     * Returns its data as a string-keyed map rather than as a typed entity.
     */
    Observable<UniResult<Map<String, Object>>> checkBindCard(String username,
                                                             String password, String cid);

    Observable<UniResult<Object>> upgradeGroup(String userId, String code);

}
