/*
 * Drives login and account lookup for a UserProfileView through the injected UserApi. Each request
 * is an Rx chain built the same way: call the service, drop null results, pass through
 * Util2.applyAsyncSchedulers, tell the view on subscribe or failure, then hand the result to a
 * handler. The WeChat path runs fetchAccessToken into handleAccessToken, which starts
 * fetchWxUserInfo and loadUserByUnionId. The view is cast on each use, so it must be a
 * UserProfileView set through onViewSet before any request runs.
 */
package com.bm.presentation.login;

import com.bm.app.api.UserApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;
import com.bm.data.repository.UserRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.user.UserProfileView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class LoginPresenter extends BasePresenter {
    private static final String TAG = "LoginPresenter";

    /**
     * AndroidAnnotations injects a UserRepository bean here, and the field is called through the
     * UserApi type.
     */
    @Bean(UserRepository.class)
    protected UserApi loginService;

    @Override
    protected void onViewSet(Object object) {
        onViewBound((UserProfileView) object);
    }

    protected void onViewBound(UserProfileView userView) {
    }

    public void login() {
        ((UserProfileView) this.view).clearSession();
        // Both view checks must return true; the && skips getText when isBound is false.
        if (((UserProfileView) this.view).isBound() && ((UserProfileView) this.view).getText()) {
            doLogin();
        }
    }

    private void doLogin() {
        Debugger.printLevel("LoginPresenter", "登录操作++++++++++++++++++", 4);

        Observable loginResult = this.loginService.loginByCrm(((UserProfileView) this.view).getPhone(), ((UserProfileView) this.view).getPassword());

        // firstOrDefault emits the first non-null result and completes; if the service completes
        // without one, the view's getUserResult value goes to handleLoginResult instead, so it
        // must not be null since the handler reads its code. getUserResult is read once, when the
        // chain is built.
        Observable resultObservable = loginResult.filter(
                result -> isPresent2((UniResultSingleData) result))
                .firstOrDefault(((UserProfileView) this.view).getUserResult());

        Observable applyAsyncSchedulers = Util2.applyAsyncSchedulers(resultObservable);

        UserProfileView userView = (UserProfileView) this.view;
        // doOnError shows the view message before the subscriber's error handler prints the stack
        // trace, so a failure is both shown and logged.
        applyAsyncSchedulers.doOnSubscribe(userView::refreshUser)
                .doOnError(throwable -> LoginPresenter.this.showLoginError((Throwable) throwable))
                .subscribe(result -> LoginPresenter.this.handleLoginResult((UniResultSingleData) result), throwable -> ((Throwable) throwable).printStackTrace());
    }

    static Boolean isPresent2(UniResultSingleData uniResultSingleData2) {
        return uniResultSingleData2 != null;
    }

    private void showLoginError(Throwable throwable2) {
        ((UserProfileView) this.view).showPhoto(((UserProfileView) this.view).getToken());
    }

    final void handleLoginResult(UniResultSingleData loginResult) {
        // Example: code 601 with data sets the user info; code 601 with null data shows a fixed
        // error string; any other code, say 500, shows the result's message.
        switch (loginResult.code) {
            case 601:
                if (loginResult.data == null) {
                    ((UserProfileView) this.view).showPhoto("用户数据错误");
                    return;
                }
                ((UserProfileView) this.view).setUserInfo((UserInfo) loginResult.data);
                return;
            default:
                ((UserProfileView) this.view).showPhoto(loginResult.message);
        }
    }

    public void loadUserByUnionId(String unionId) {
        // Same chain shape as doLogin, keyed by unionId, which is also passed on to
        // handleUserInfoResult.
        Observable userInfoObservable = this.loginService.getUserInfo(unionId)
                .filter(result -> isPresent((UniResultSingleData) result))
                .firstOrDefault(((UserProfileView) this.view).getUserResult());

        Observable applyAsyncSchedulers = Util2.applyAsyncSchedulers(userInfoObservable);

        UserProfileView userView = (UserProfileView) this.view;
        applyAsyncSchedulers.doOnSubscribe(userView::refreshUser)
                .doOnError(throwable -> LoginPresenter.this.showLoginFailure((Throwable) throwable))
                .subscribe(result -> LoginPresenter.this.handleUserInfoResult(unionId, (UniResultSingleData) result), throwable -> ((Throwable) throwable).printStackTrace());
    }

    static Boolean isPresent(UniResultSingleData uniResultSingleData2) {
        return uniResultSingleData2 != null;
    }

    private void showLoginFailure(Throwable throwable) {
        ((UserProfileView) this.view).showPhoto(((UserProfileView) this.view).getToken());
    }

    void handleUserInfoResult(String unionId, UniResultSingleData uniResultSingleData) {
        // Code 201 stores unionId through setToken and stops; 601 passes unionId to setNickname
        // before setting the user info from data; any other code shows getMessage().
        switch (uniResultSingleData.code) {
            case 201:
                ((UserProfileView) this.view).setToken(unionId);
                return;
            case 601:
                ((UserProfileView) this.view).setNickname(unionId);
                ((UserProfileView) this.view).setUserInfo((UserInfo) uniResultSingleData.data);
                return;
            default:
                ((UserProfileView) this.view).showPhoto(uniResultSingleData.getMessage());
        }
    }

    public void fetchAccessToken(String str) {
        Observable<WxAccessTokenResult> wxToken = this.loginService.getWxToken(str);

        // Unlike the login chains there is no default here, so a null token result is dropped and
        // no handler or message runs.
        Observable<WxAccessTokenResult> onSubscribeObservable = wxToken.filter(result -> isPresent((WxAccessTokenResult) result));
        Observable<WxAccessTokenResult> applyAsyncSchedulers = Util2.applyAsyncSchedulers(onSubscribeObservable);

        applyAsyncSchedulers.doOnSubscribe(() -> LoginPresenter.this.logAccessTokenStart())
                .doOnError(throwable -> LoginPresenter.this.showTokenFetchError(throwable))
                .subscribe(result -> LoginPresenter.this.handleAccessToken((WxAccessTokenResult) result), throwable -> throwable.printStackTrace());
    }

    private static Boolean isPresent(WxAccessTokenResult wxAccessTokenResult) {
        return wxAccessTokenResult != null;
    }

    static void logAccessTokenStart() {
        Debugger.print("开始获取AccessToken-----------");
    }

    void showTokenFetchError(Throwable throwable) {
        ((UserProfileView) this.view).showPhoto("获取AccessToken失败");
    }

    private void handleAccessToken(WxAccessTokenResult wxAccessTokenResult) {
        Debugger.print("unionId:" + wxAccessTokenResult.unionId);
        // A blank unionId ends the flow with an error message, and neither follow-up request
        // starts.
        if (CommonUtils.isBlank(wxAccessTokenResult.unionId)) {
            ((UserProfileView) this.view).showPhoto("获取微信用户信息错误");
            return;
        }
        // The two requests are subscribed one after the other with no chaining, so neither waits
        // for the other's result.
        fetchWxUserInfo(wxAccessTokenResult.accessToken, wxAccessTokenResult.openId);
        loadUserByUnionId(wxAccessTokenResult.unionId);
    }

    private void fetchWxUserInfo(String str, String str2) {
        Observable<WxUserInfo> wxUserInfo = this.loginService.getWxUserInfo(str, str2);
        Observable<WxUserInfo> onSubscribeObservable = wxUserInfo.filter(result -> isPresent((WxUserInfo) result));
        Observable<WxUserInfo> applyAsyncSchedulers = Util2.applyAsyncSchedulers(onSubscribeObservable);

        applyAsyncSchedulers.doOnSubscribe(() -> LoginPresenter.this.logUserInfoStart())
                .doOnTerminate(() -> LoginPresenter.this.logUserInfoDone())
                .subscribe(result -> LoginPresenter.this.handleWxUserInfo((WxUserInfo) result), throwable -> throwable.printStackTrace());
    }

    private static Boolean isPresent(WxUserInfo wxUserInfo) {
        return wxUserInfo != null;
    }

    static void logUserInfoStart() {
        Debugger.print("开始请求Wx用户信息----");
    }

    static void logUserInfoDone() {
        Debugger.print("请求Wx用户信息完毕----");
    }

    private void handleWxUserInfo(WxUserInfo wxUserInfo) {
        Debugger.print("Wx用户信息:" + Util2.toJson2(wxUserInfo));
        // Only a non-blank nickname is passed on, to the view's setAvatarUrl; a blank one leaves
        // the view unchanged.
        if (!CommonUtils.isBlank(wxUserInfo.nickname)) {
            Debugger.print("将wx昵称写入本地------------" + wxUserInfo.nickname);
            ((UserProfileView) this.view).setAvatarUrl(wxUserInfo.nickname);
        }
    }
}
