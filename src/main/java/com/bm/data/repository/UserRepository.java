/*
 * Implements the user API purely by delegating to the login data source. This covers account
 * login, WeChat code and token exchanges, registration, phone checks, text and voice codes,
 * password retrieval, profile completion, WeChat binding and a heartbeat. No method converts,
 * validates or caches anything. Each method asks DataSourceFactory for the data source on every
 * call, so the class holds no state.
 */
package com.bm.data.repository;

import com.bm.app.api.UserApi;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class UserRepository implements UserApi {

  @Override
  public Observable<UniResultSingleData<UserInfo>> loginByCrm(String account, String password) {
    return DataSourceFactory.loginDataSource()
        .loginCrm(account, password);
  }

  @Override
  public Observable<UniResultSingleData<UserInfo>> getUserInfo(String code) {
    // Passes the code to loginWx, so the result is that login's UserInfo response.
    return DataSourceFactory.loginDataSource()
        .loginWx(code);
  }

  /**
   * The WeChat token and user-info calls return their own result types, not UniResultSingleData.
   */
  @Override
  public Observable<WxAccessTokenResult> getWxToken(String code) {
    return DataSourceFactory.loginDataSource()
        .wxAccessToken(code);
  }

  @Override
  public Observable<WxUserInfo> getWxUserInfo(String accessToken, String openId) {
    return DataSourceFactory.loginDataSource()
        .wxUserInfo(accessToken, openId);
  }

  @Override
  public Observable<UniResultSingleData<UserInfo>> register(String account, String password, String code) {
    return DataSourceFactory.loginDataSource()
        .register(account, password, code);
  }

  @Override
  public Observable<UniResultSingleData<Object>> checkPhoneExists(String phone) {
    return DataSourceFactory.loginDataSource()
        .phoneExists(phone);
  }

  @Override
  public Observable<CodeResult> sendCode(String phone, String bizName) {
    return DataSourceFactory.loginDataSource().sendCode(phone, bizName);
  }

  @Override
  public Observable<String> bridgeWxAndUid(String openid, String uid) {
    return DataSourceFactory.loginDataSource()
        .bridgeWxAndUid(openid, uid);
  }

  @Override
  public Observable<UniResultSingleData<Object>> retrievePassword(String account, String password) {
    return DataSourceFactory.loginDataSource().retrieve(account, password);
  }

  @Override
  public Observable<UniResultSingleData<Object>> completeInfo(
      String userId,
      String name,
      String sex,
      String birthday,
      String height
  ) {
    // sex, birthday and height are sent as strings, exactly as supplied and in this order.
    return DataSourceFactory.loginDataSource()
        .completeInfo(userId, name, sex, birthday, height);
  }

  @Override
  public Observable<CodeResult> sendVoiceCode(String phone, String bizName) {
    return DataSourceFactory.loginDataSource().sendVoiceCode(phone, bizName);
  }

  @Override
  public Observable<UniResultSingleData<Object>> bindWx(String openId, String id) {
    return DataSourceFactory.loginDataSource().bindWx(openId, id);
  }

  @Override
  public Observable<String> heartBeat(String uid) {
    // Returns the raw string the data source emits for the heartbeat.
    return DataSourceFactory.loginDataSource().heartBeat(uid);
  }
}
