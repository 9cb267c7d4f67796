/*
 * Drives phone registration against a PhoneRegisterView. requestCode first checks the phone
 * through the repository and only then asks for an SMS or voice code, while submitRegistration
 * validates phone, password and stored code before calling retrievePassword. The companion Action
 * and Func1 classes carry each Rx step back into this presenter. The verifyCode field is shared
 * state: requestCode sets it, and isVerifyCodeValid later reads it, so a code must be requested
 * before registration can pass.
 */
package com.bm.presentation.login;

import com.bm.app.api.UserApi;
import com.bm.common.CommonUtils;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.repository.UserRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.user.PhoneRegisterView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.functions.Actions;

@EBean
public class PhoneRegisterPresenter extends BasePresenter {

    @Bean(UserRepository.class)
    protected UserApi repository;

    /**
     * Holds the image code read in requestCode; a blank value means no code has been requested
     * yet.
     */
    private String verifyCode;

    /**
     * Casts the view once to PhoneRegisterView and passes it to the attachView hook, which is
     * empty here.
     */
    @Override
    protected void onViewSet(Object view) {
        this.attachView((PhoneRegisterView) view);
    }

    protected void attachView(PhoneRegisterView view) {
    }

    public void submitRegistration() {
        // Short-circuit order means the first failing check shows the only error: phone, then
        // password, then code.
        if (isInputValid() && this.isVerifyCodeValid()) {
            login();
        }
    }

    private boolean isVerifyCodeValid() {
        // The local reads what the user typed, while the comparison is made against the field set
        // in requestCode.
        String verifyCode = ((PhoneRegisterView) this.view).getVerifyCode();
        if (CommonUtils.isBlank(this.verifyCode)) {
            ((PhoneRegisterView) this.view).showError("请先获取验证码");
            return false;
        } else if (!this.verifyCode.equals(verifyCode)) {
            ((PhoneRegisterView) this.view).showError("验证码错误");
            return false;
        }
        return true;
    }

    private boolean isInputValid() {
        return isPhoneValid() && isPasswordValid();
    }

    private boolean isPasswordValid() {
        String str = ((PhoneRegisterView) this.view).getPassword();
        if (CommonUtils.isBlank(str)) {
            ((PhoneRegisterView) this.view).showError("密码不能为空");
            return false;
        } else if (str.length() < 6 || str.length() > 16) {
            ((PhoneRegisterView) this.view).showError("密码长度为6-16位");
            return false;
        }
        return true;
    }

    private boolean isPhoneValid() {
        String str = ((PhoneRegisterView) this.view).getPhone();
        if (CommonUtils.isBlank(str)) {
            ((PhoneRegisterView) this.view).showError("手机号不能为空");
            return false;
        } else if (str.length() != 11 || !str.matches("[0-9]+")) {
            ((PhoneRegisterView) this.view).showError("请输入11位手机号");
            return false;
        }
        return true;
    }

    private void login() {
        String phone = ((PhoneRegisterView) this.view).getPhone();
        String password = ((PhoneRegisterView) this.view).getPassword();
        // Steps run in this order: drop null results, move to the async schedulers, show loading
        // on subscribe, hide it on terminate, then hand success or error to the callbacks.
        Observable newObservable = this.repository.retrievePassword(phone, password)
                .filter(NonNullDataFilter.getInstance());
        newObservable = Util2.applyAsyncSchedulers(newObservable);
        newObservable = newObservable.doOnSubscribe(PhoneShowLoadingAction.create((PhoneRegisterView) this.view));
        newObservable.doOnTerminate(PhoneHideLoadingAction.create((PhoneRegisterView) this.view))
                .subscribe(PhoneCodeResultAction.create(this, phone),
                        PhoneErrorAction.create(this));
    }

    static Boolean hasData(UniResultSingleData data) {
        return data != null;
    }

    /**
     * The data is never null here because NonNullDataFilter removes null items upstream; code 601
     * saves the phone, clears the saved password and moves on, and any other code only hides the
     * progress view.
     */
    final void onCodeResponse(String phone, UniResultSingleData data) {
        if (601 == data.code) {
            ((PhoneRegisterView) this.view).saveValue("USERPHONE", phone);
            ((PhoneRegisterView) this.view).saveValue("USERPWD", null);
            ((PhoneRegisterView) this.view).goToNextStep();
        } else {
            ((PhoneRegisterView) this.view).hideProgress();
        }
    }

    void onSendCodeError(Throwable throwable) {
        ((PhoneRegisterView) this.view).hideProgress();
        throwable.printStackTrace();
    }

    /**
     * No request is made unless the phone passes validation and the view reports that a code may
     * be sent.
     */
    public void sendCode(CodeChannel channel) {
        if (isPhoneValid() && ((PhoneRegisterView) this.view).canSendCode()) {
            requestCode(channel);
        }
    }

    /**
     * Synchronized so that concurrent calls cannot interleave the write to verifyCode with
     * building the request.
     */
    private synchronized void requestCode(CodeChannel channel) {
        String phone = ((PhoneRegisterView) this.view).getPhone();
        verifyCode = ((PhoneRegisterView) this.view).getImageCode();
        Observable<CodeResult> observable;
        // Any channel other than SMS, null included, takes the voice path.
        if (channel == CodeChannel.SMS) {
            observable = this.repository.sendCode(phone, verifyCode);
        } else {
            observable = this.repository.sendVoiceCode(phone, verifyCode);
        }

        Observable ob1 = this.repository.checkPhoneExists(((PhoneRegisterView) this.view).getPhone())
                .map(PhoneDataCheckMapper.create(this));
        Observable ob2 = observable.map(PhoneCodeMapper.create(this));
        // concat subscribes to ob2 only after ob1 completes, so a failed phone check stops the
        // code request.
        Observable newObservable = Observable.concat(ob1, ob2);
        Observable t = Util2.applyAsyncSchedulers(newObservable).doOnError(PhoneMessageErrorAction.create(this));
        // onNext is a no-op because all user feedback comes from the map steps and the error
        // action; the error callback is still passed so that errors are consumed rather than
        // raised by subscribe.
        t.doOnSubscribe(ShowProgressAction.create((PhoneRegisterView) this.view))
                .subscribe(Actions.empty(), ErrorLogAction.getInstance());
    }

    /**
     * Requires code 201 from the phone check; a null result throws with the view's generic
     * message, and any other code throws with the server message.
     */
    UniResultSingleData requireSuccessData(UniResultSingleData data) {
        if (data == null) {
            throw new RuntimeException(((PhoneRegisterView) this.view).getErrorMessage());
        } else if (201 != data.code) {
            throw new RuntimeException(data.getMessage());
        }
        return data;
    }

    CodeResult checkCodeResult(CodeResult result) {
        if (result == null) {
            RuntimeException exception = new RuntimeException(((PhoneRegisterView) this.view).getErrorMessage());
            throw exception;
        } else {
            // Code 0 becomes a stream error; every other code shows its message in the view and
            // passes the result through.
            switch (result.code) {
                case 0:
                    throw new RuntimeException(result.message);
                default:
                    ((PhoneRegisterView) this.view).showError(result.message);
                    return result;
            }
        }
    }

    void onLoginError(Throwable throwable) {
        ((PhoneRegisterView) this.view).resetButtons();
        ((PhoneRegisterView) this.view).showError(throwable.getMessage());
    }

    /**
     * Selects which repository call requestCode uses to deliver the code.
     */
    public enum CodeChannel {
        SMS,
        VOICE
    }
}
