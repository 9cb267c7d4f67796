/*
 * Declares login and registration calls as RxJava Observables: text or voice verification codes,
 * phone checks, registration, password login and recovery, profile completion, Wx login and
 * binding, Wx token and user-info lookups, and a heartbeat.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import rx.Observable;

public interface ILoginDataSource extends DontProguard {
	
	Observable<CodeResult> sendCode(String phoneNo, String userType);
	
	/**
	 * Voice variant of sendCode, with the same parameters and result type.
	 */
	Observable<CodeResult> sendVoiceCode(String phoneNo, String userType);
	
	Observable<UniResultSingleData<Object>> phoneExists(String phoneNo);
	
	Observable<UniResultSingleData<UserInfo>> register(String phoneNo, String pwd, String code);

	Observable<UniResultSingleData<UserInfo>> loginCrm(String userId, String pwd);

	Observable<UniResultSingleData<Object>> retrieve(String phoneNo, String pwd);

	Observable<UniResultSingleData<Object>> completeInfo(String userId, String realName, String sex,
                                                         String birthday, String idcard);

	Observable<UniResultSingleData<UserInfo>> loginWx(String openId);

	Observable<UniResultSingleData<Object>> bindWx(String userId, String openId);

	/**
	 * This call and heartBeat emit a raw String, unlike the calls that return an envelope.
	 */
	Observable<String> bridgeWxAndUid(String openId, String userId);

	/**
	 * Takes only a code, unlike IAccountCenterDataSource.getWxAccessToken, which also takes app
	 * credentials and a grant type.
	 */
	Observable<WxAccessTokenResult> wxAccessToken(String code);

	Observable<WxUserInfo> wxUserInfo(String accessToken, String openId);

	Observable<String> heartBeat(String userId);
}
