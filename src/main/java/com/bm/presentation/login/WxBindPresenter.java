/*
 * Drives binding to WeChat against a LoginView. bindWechat validates two fields, then chains
 * loginByCrm and bindWx with concat: the first must return code 601 or the chain fails, and its
 * null marker is filtered out. On a 601 bind response, bindAccount starts a separate
 * bridgeWxAndUid call whose result is only logged. Static helpers are called by the shared log and
 * filter actions.
 */
package com.bm.presentation.login;

import com.bm.app.api.UserApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.repository.UserRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.user.LoginView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class WxBindPresenter extends BasePresenter {

    private static final String TAG = "WxBindPresenter";
    @Bean(UserRepository.class)
    protected UserApi repository;

    @Override
    protected void onViewSet(Object view) {
        this.attachView((LoginView) view);
    }

    protected void attachView(LoginView view) {
    }

    public void submitBind() {
        if (this.isInputValid()) {
            this.bindWechat();
        }
    }

    /**
     * Both requests read getPassword, and WxBindResultAction receives the getPassword and
     * getCaptcha values captured here, not values reread after the response.
     */
    private void bindWechat() {
        String password = ((LoginView) this.view).getPassword();
        String captcha = ((LoginView) this.view).getCaptcha();
        Observable ob1 = this.repository.loginByCrm(password, ((LoginView) this.view).getText()).map(WxBindCheckMapper.create(this));
        Observable ob2 = this.repository.bindWx(password, captcha).map(WxDataMapper.create(this));
        // concat subscribes to bindWx only after loginByCrm completes, so a non-601 login result
        // stops the bind call.
        Observable reqOb = Observable.concat(ob1, ob2);
        Observable afterFilter = reqOb.filter(WxNonNullFilter.getInstance());
        Observable afterScheduler = Util2.applyAsyncSchedulers(afterFilter);
        Observable beforeSubmit = afterScheduler.doOnSubscribe(WxShowLoadingAction.create((LoginView) this.view));
        Observable afterCancel = beforeSubmit.doOnTerminate(WxHideLoadingAction.create((LoginView) this.view));
        // doOnError shows the message in the view, and the subscriber's error callback then prints
        // the trace so that errors are consumed.
        Observable t = afterCancel.doOnError(WxErrorAction.create(this));
        t.subscribe(WxBindResultAction.create(this, password, captcha), WxErrorPrintAction.getInstance());
    }

    /**
     * Used by WxNonNullFilter; returns FALSE for the null that checkUserResult emits on code 601.
     */
    static Boolean hasData(UniResultSingleData data) {
        return data != null;
    }

    void onError(Throwable throwable) {
        ((LoginView) this.view).setUsername(throwable.getMessage());
    }

    /**
     * The parameters receive the values captured in bindWechat; code 601 starts bindAccount and
     * then calls setPassword, and any other code calls login with the server message.
     */
    final void onBindResponse(String username, String password, UniResultSingleData data) {
        if (601 == data.code) {
            this.bindAccount(username, password);
            ((LoginView) this.view).setPassword(username);
        } else {
            ((LoginView) this.view).login(username, data.message);
        }
    }

    /**
     * Passes its second argument first to bridgeWxAndUid; the result is only logged, and failures
     * are printed without reaching the view.
     */
    private void bindAccount(String phone, String password) {
        Observable result = this.repository.bridgeWxAndUid(password, phone);
        Observable ob = Util2.applyAsyncSchedulers(result);
        ob.doOnSubscribe(DefaultCallAction.getInstance())
                .doOnTerminate(WxLogEndAction.getInstance())
                .subscribe(WxLogAction.getInstance(), WxErrorTraceAction.getInstance());
    }

    static void logStartBind() {
        Debugger.printLevel(TAG, "调用微信建立首诊关系接口----", 6);
    }

    static void logEndBind() {
        Debugger.printLevel(TAG, "调用微信建立首诊关系接口结束----", 6);
    }

    static void logMessage(String message) {
        Debugger.printLevel(TAG, message, 6);
    }

    /**
     * Turns a null bindWx result into an error carrying a fixed retry message; non-null data
     * passes through unchanged.
     */
    UniResultSingleData<?> requireData(UniResultSingleData<?> data) {
        if (data == null) {
            throw new RuntimeException("获取数据错误，请稍候重试..");
        }
        return data;
    }

    /**
     * Code 601 maps to null, which is dropped downstream; any other code throws the server
     * message, and null input throws a fixed retry message.
     */
    final UniResultSingleData<?> checkUserResult(UniResultSingleData<UserInfo> data) {
        if (data != null) {
            switch (data.code) {
                case 601:
                    return null;
                default:
                    throw new RuntimeException(data.message);
            }
        }
        throw new RuntimeException("获取数据错误，请稍候重试..");
    }

    /**
     * Checks getPassword and then getText, and reports a blank field through setUsername; the
     * first blank field stops the checks.
     */
    private boolean isInputValid() {
        if (CommonUtils.isBlank(((LoginView) this.view).getPassword())) {
            ((LoginView) this.view).setUsername("请正确输入用户名");
            return false;
        } else if (CommonUtils.isBlank(((LoginView) this.view).getText())) {
            ((LoginView) this.view).setUsername("请正确输入密码");
            return false;
        }
        return true;
    }
}
