/*
 * Handles WeChat OAuth login for a fragment whose host Activity must implement AccountView.
 * login() either reuses an account already bound to the view or creates an IWXAPI and sends an
 * authorization request. The WeChat reply comes back as a WxHandleIntentEvent on the bus, and an
 * Rx pipeline (WxIntentMapper, WxIntentFilter, WxIntentSubscriber) hands its Intent to
 * api.handleIntent. That call dispatches to onReq or onResp, and onResp reports the outcome to the
 * view. The shared api field is set only by login(), so intents that arrive before a login are
 * dropped by the filter.
 */
package com.bm.ui.login.helper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.WxBindSuccessEvent;
import com.bm.data.entity.event.WxHandleIntentEvent;
import com.bm.presentation.view.user.AccountView;
import com.bm.util.Util2;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.EFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@EFragment
public class WxLoginHelper extends Fragment implements IWXAPIEventHandler {

    private AccountView loginView;
    /**
     * Null until login() runs on the WeChat branch; isReady checks it before any intent is
     * handled.
     */
    private IWXAPI api;

    public static WxLoginHelper newInstance() {
        // Returns the WxLoginHelperImpl subclass, which adds view handling and onCreateView
        // timing.
        return WxLoginHelperImpl.builder().create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof AccountView)) {
            throw new RuntimeException("使用WxLoginHelper，必须实现IWxLoginView");
        }
        loginView = (AccountView) activity;
        // Registers for the WxBindSuccessEvent and WxHandleIntentEvent callbacks; onDetach
        // unregisters.
        Util2.registerBus(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Util2.unregisterBus(this);
    }

    public void login() {
        String unionId = loginView.getBoundAccount();
        // A blank bound account starts WeChat authorization; otherwise the existing account goes
        // straight to bindPhone and no API is created.
        if (CommonUtils.isBlank(unionId)) {
            Debugger.print("微信登录--------------------------");
            // Each call creates a new API instance and replaces the previous one in the api field.
            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
            System.out.println("api支持情况:" + api.isWXAppInstalled() + "/" + api.isWXAppSupportAPI());
            // Installation is checked before API support; each failure reports a message through
            // bindEmail and sends no request.
            if (!api.isWXAppInstalled()) {
                loginView.bindEmail("微信尚未安装，无法使用微信进行登录！");
            } else if (!api.isWXAppSupportAPI()) {
                loginView.bindEmail("微信版本太低，不支持微信登录，请升级后使用！");
            } else {
                api.registerApp("YOUR_WX_APP_ID");
                //发送授权信息
                SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope; the state string travels with the request.
                req.scope = "snsapi_userinfo";
                req.state = "app_wx_auth_state";
                api.sendReq(req);
            }
        } else {
            loginView.bindPhone(unionId);
        }
    }

    public void onEventMainThread(WxBindSuccessEvent event) {
        // The event's unionId is used only when the view reports a bound state and the network
        // check passes.
        if (loginView.isBound() && Util2.ensureNetworkAvailable(getActivity())) {
            loginView.bindPhone(event.unionId);
        }
    }

    public void onEventMainThread(WxHandleIntentEvent event) {
        // Maps the event to its Intent and drops it unless isReady holds. After a 100 ms delay it
        // switches to the main thread, so handleIntent and its callbacks run there.
        // Actions.empty() as the error handler means a failure in the chain is silently ignored.
        Observable.just(event)
                .map(WxIntentMapper.getInstance())
                .filter(WxIntentFilter.filterFor(this))
                .subscribeOn(Schedulers.io())
                .delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(WxIntentSubscriber.subscriberFor(this), Actions.empty());
    }

    static Intent getIntent(WxHandleIntentEvent event) {
        return event.intent;
    }

    Boolean isReady(Intent intent) {
        // Both conditions are needed: handleIntent dereferences api, and an event may carry no
        // intent.
        return intent != null && api != null;
    }

    void handleIntent(Intent intent) {
        // Passes this fragment as the handler, so the SDK reports back through onReq or onResp.
        api.handleIntent(intent, this);
    }

    /**
     * 微信发送的请求将回调到IWXAPIEventHandler接口的onReq方法
     */
    @Override
    public void onReq(BaseReq req) {
        System.out.println("request:" + req.toString());
    }

    /**
     * 第三方应用程序调用sendReq方法后，微信向第三方应用发送回应消息
     */
    @Override
    public void onResp(BaseResp resp) {
        System.out.println("response:" + resp.toString());
        // Only the four listed codes are handled; any other errCode logs the response and does
        // nothing else.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Debugger.print("授权成功--------------------------------");
                //用户同意
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    String code = sendResp.code;
                    // Passes the one-time authorization code to the view, which is responsible for
                    // exchanging it.
                    loginView.unbindAccount(code);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                loginView.bindEmail("授权失败，拒绝登录。");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                loginView.bindEmail("发送请求失败。");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                loginView.bindEmail("授权失败，用户取消。");
                break;
        }
    }
}
