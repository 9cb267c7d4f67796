/*
 * Drives phone registration against a SettingsView. sendCode validates the phone and keeps a new
 * six-digit code in verifyCode; one concatenated stream then checks the phone with the server and
 * sends the code by SMS or voice. register checks phone, password and the typed code against
 * verifyCode, then sends the registration. On success it stores credentials and user id through
 * the view and, when view.getVersion() is non-blank, starts a separate account-binding request.
 * Small Action and Func classes in this package carry each stream callback back into these
 * package-private methods.
 */
package com.bm.presentation.login;

import com.bm.app.api.UserApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.repository.UserRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.user.SettingsView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.functions.Actions;

@EBean
public class RegisterPresenter extends BasePresenter<SettingsView> {

    public enum CodeChannel {
        SMS, VOICE
    }

    private static final String TAG = "RegisterPresenter";
    @Bean(UserRepository.class) protected UserApi userModel;

    /**
     * Holds the code from the latest requestCode. It is null before any request, so register
     * refuses to proceed, and each new request replaces it, so only the newest code matches.
     */
    private String verifyCode;

    @Override protected void onViewSet(SettingsView view) {
        bindView(view);
    }

    protected void bindView(SettingsView view) {

    }

    /**
     * Checks run phone, then password, then code, and && stops at the first failure, so the view
     * shows a single message.
     */
    public void register() {
        if (isPhoneAndPasswordValid() && isVerifyCodeValid()) {
            doRegister();
        }
    }

    private boolean isVerifyCodeValid() {
        final String code = view.getText();
        boolean isValid = true;
        if (CommonUtils.isBlank(verifyCode)) {
            isValid = false;
            view.setEmail("请先获取验证码");
        } else if (!verifyCode.equals(code)) {
            isValid = false;
            view.setEmail("验证码错误");
        }
        return isValid;
    }

    private boolean isPhoneAndPasswordValid() {
        return isPhoneValid() && isPasswordValid();
    }

    private boolean isPasswordValid() {
        final String password = view.getEmail();
        boolean isValid = true;
        if (CommonUtils.isBlank(password)) {
            isValid = false;
            view.setEmail("密码不能为空");
        } else if (password.length() < 6 || password.length() > 16) {
            isValid = false;
            view.setEmail("密码长度为6-16位");
        }
        return isValid;
    }

    private boolean isPhoneValid() {
        final String phone = view.getCacheSize();
        boolean isValid = true;
        if (CommonUtils.isBlank(phone)) {
            isValid = false;
            view.setEmail("手机号不能为空");
        } else if (phone.length() != 11 || !phone.matches("[0-9]+")) {
            isValid = false;
            view.setEmail("请输入11位手机号");
        }
        return isValid;
    }

    private void doRegister() {
        final String phone = view.getCacheSize();
        final String password = view.getEmail();
        // firstOrDefault yields the first non-null response, or a new UniResultSingleData built
        // from view.getLanguage() if none arrives before completion.
        Observable<UniResultSingleData> req =
                userModel.register(phone, password, view.getVersion())
                        .filter(RegisterResultFilter.getInstance())
                        .firstOrDefault(new UniResultSingleData(view.getLanguage()));
        // An error first reaches RegisterSubscribeErrorAction through doOnError, making the view
        // call logout, and is then printed by RegisterErrorPrintAction. The subscribe and
        // terminate hooks bracket the request with view calls.
        Util2.applyAsyncSchedulers(req)
                .doOnSubscribe(view::clearCache)
                .doOnTerminate(view::showAbout)
                .doOnError(RegisterSubscribeErrorAction.create(this))
                .subscribe(RegisterSuccessAction.create(this, phone, password),
                        RegisterErrorPrintAction.getInstance());
    }

    static Boolean isResultPresent(UniResultSingleData res) {
        return res != null;
    }

    void onRegisterError(Throwable err) {
        view.logout();
    }

    final void onRegisterResponse(final String phone, final String password,
                                                     UniResultSingleData res) {
        // res.data is cast to UserInfo only on code 601. The id goes through UserIdSupplier and
        // callOrDefault with null as the default, so U_ID may be stored as null.
        if (601 == res.code) {
            final UserInfo user = (UserInfo) res.data;
            final String userId = (String) CommonUtils.callOrDefault(UserIdSupplier.create(user), null);
            view.updatePassword("USERPHONE", phone);
            view.updatePassword("USERPWD", password);
            view.updatePassword("U_ID", userId);
            final String version = view.getVersion();
            if (!CommonUtils.isBlank(version)) {// 非空时调用建立首诊关系接口
                bindUserAccount(phone, version);
            }
            // showPrivacy runs right after the binding request is subscribed, without waiting for
            // it to finish.
            view.showPrivacy();
        } else {
            view.logout();
        }
    }

    private void bindUserAccount(String phone, String adid) {
        // The version value is passed first and the phone second. Results go only to MessageAction
        // and errors are only printed, so the binding outcome never changes what
        // onRegisterResponse shows.
        Util2.applyAsyncSchedulers(userModel.bridgeWxAndUid(adid, phone))
                .doOnSubscribe(RegisterPresenter::logFirstVisitStart)
                .doOnTerminate(RegisterPresenter::logFirstVisitEnd)
                .subscribe(MessageAction.getInstance(), SendCodeErrorAction.getInstance());
    }


    /**
     * Logs under TAG with the same level argument, 6, as the two first-visit logs.
     */
    static void logMessage(String msg) {
        Debugger.printLevel(TAG, msg, 6);
    }

    static void logFirstVisitStart() {
        Debugger.printLevel(TAG, "调用微信建立首诊关系接口----", 6);
    }

    static void logFirstVisitEnd() {
        Debugger.printLevel(TAG, "调用微信建立首诊关系接口结束----", 6);
    }

    public void sendCode(CodeChannel channel) {
        if (!isPhoneValid()) { // 判断格式错误
            return;
        }
        // view.onSubmit() acts as a gate: when it returns false, no code is generated and nothing
        // is sent.
        if (!view.onSubmit()) {
            return;
        }
        requestCode(channel);
    }

    /**
     * synchronized stops two calls on the same presenter from interleaving code generation and
     * stream setup; the network work itself runs after the method returns.
     */
    private synchronized void requestCode(CodeChannel channel) {
        final String phone = view.getCacheSize();
        // The code is stored before any request runs, so it stays usable by register even if the
        // phone check or the send later fails.
        verifyCode = Util2.randomSixDigitCode();
        final Observable<CodeResult> request;
        if (channel == CodeChannel.SMS) {
            request = userModel.sendCode(phone, verifyCode);
        } else {
            request = userModel.sendVoiceCode(phone, verifyCode);
        }
        // concat subscribes to the send request only after the phone check completes.
        // RegisterDataMapper throws for a null or non-601 check result, so a failed check ends the
        // stream and no code is sent.
        final Observable<CodeResult> req =
                Observable.concat(userModel.checkPhoneExists(view.getCacheSize())
                                .map(RegisterDataMapper.create(this)),
                        request.map(CodeResultMapper.create(this)));
        // Emitted items are dropped by Actions.empty(); errors reach onError through doOnError,
        // which shows the message, and CodeErrorAction then prints them.
        Util2.applyAsyncSchedulers(req)
                .doOnSubscribe(view::checkUpdate)
                .doOnError(RegisterErrorHandler.create(this))
                .subscribe(Actions.empty(), CodeErrorAction.getInstance());
    }

    /**
     * Thrown inside map, these exceptions become the stream's onError and surface as the view
     * message; a null response uses view.getLanguage() as the message text.
     */
    UniResultSingleData validateResult(UniResultSingleData data) {
        if (data == null) {
            throw new RuntimeException(view.getLanguage());
        } else if (601 != data.code) {
            throw new RuntimeException(data.getMessage());
        }
        return data;
    }

    CodeResult validateCodeResult(CodeResult codeResult) {
        if (codeResult == null) {
            throw new RuntimeException(view.getLanguage());
        }
        // Code 0 aborts the stream with the server message; any other code shows that message on
        // the view and lets the result through.
        switch (codeResult.code) {
            case 0: // 失败
                throw new RuntimeException(codeResult.message);
            default:
                view.setEmail(codeResult.message);
        }
        return codeResult;
    }

    /**
     * getMessage is null for exceptions created without a message, and setEmail then receives that
     * null.
     */
    void onError(Throwable throwable) {
        view.setEmail(throwable.getMessage());
        view.showLanguagePicker();
    }
}
