/*
 * Every call is a single request on the account center data source, returned without conversion.
 * The raw-typed methods cast the source's Observable to the raw type so that it fits the WxApi
 * signatures.
 */
package com.bm.data.repository;

import com.bm.app.api.WxApi;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;

import org.androidannotations.annotations.EBean;

import java.util.Map;

import rx.Observable;

/**
 * WeChat binding, member card binding and the group upgrade, through the account center source.
 * The list results keep their raw UniResult type, as the account screens read them.
 */
@EBean
public class WxRepository implements WxApi {

    @Override
    public Observable<WxAccessTokenResult> fetchWxAccessToken(String code) {
        // Exchanges the given code using the OAuth authorization_code grant, with the app
        // credentials passed alongside.
        return DataSourceFactory.accountCenterDataSource()
                .getWxAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code");
    }

    @Override
    public Observable<WxUserInfo> fetchWxUserInfo(String accessToken, String openId) {
        return DataSourceFactory.accountCenterDataSource().requestWxUserInfo(accessToken, openId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<UniResult> bindWechat(String userId, String unionId) {
        // The raw cast is unchecked, so nothing verifies the emitted type at runtime; the 0
        // argument is the same for every binding.
        return (Observable) DataSourceFactory.accountCenterDataSource().bindWx(userId, 0, unionId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<UniResult> unbindWechat(String userId, String unionId) {
        // Unbinding takes the same user and union ids as binding, but no numeric argument.
        return (Observable) DataSourceFactory.accountCenterDataSource().unBindWx(userId, unionId);
    }

    /**
     * The first page of the cards bound to the user.
     */
    @Override
    public Observable<UniResult<Map<String, Object>>> checkBankCardBinding(String userId) {
        // Both paging values are passed as fixed strings, so later pages are never requested here.
        return DataSourceFactory.accountCenterDataSource().checkBindCard(userId, "1", "10");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<UniResult> bindBankCard(String cardNum, String userId) {
        return (Observable) DataSourceFactory.accountCenterDataSource().bindCard(cardNum, userId);
    }

    /**
     * Asks the card service to move the account with this phone into the card's group.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<UniResult> requestVerifyCode(String phone, String cardNum) {
        // The request sent is upgradeGroup, with the phone and the card number in that order.
        return (Observable) DataSourceFactory.accountCenterDataSource().upgradeGroup(phone, cardNum);
    }
}
