/*
 * Drives the account-binding form. bindAccount sends the form's phone and text through
 * userRepository, and sendVerifyCode requests a code for its email and phone. Each request drops
 * null results, goes through Util2.applyAsyncSchedulers, and is wired to small action and filter
 * objects in this package. Those objects call back into the package-private methods here, which
 * write status text to the view. Both flows read the view field, so setView must have run before
 * either is called.
 */
package com.bm.presentation.account;

import com.bm.app.api.WxApi;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.event.UserRefreshedEvent;
import com.bm.data.repository.WxRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.form.FormController;
import com.bm.util.Util2;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class AccountBindPresenter extends BasePresenter<FormController>{
    /**
     * Declared as WxApi but filled by AndroidAnnotations with a WxRepository bean;
     * ContextAwareAccountBindPresenter overwrites it with a ContextBoundRepository.
     */
    @Bean(WxRepository.class)
    protected WxApi userRepository;

    @Override
    protected void onViewSet(FormController view) {
        bindView(view);
    }

    protected void bindView(FormController view) {

    }

    /**
     * onSubmit runs at subscription and onReset at completion or error. showBindError runs before
     * LogErrorAction prints the trace.
     */
    public void bindAccount() {
        Observable<UniResult> resultObservable = userRepository.bindBankCard(view.getPhone(), view.getText())
            .filter(ResultNonNullFilter.getInstance());
        Util2.applyAsyncSchedulers(resultObservable)
            .doOnSubscribe(HideProgressAction.create(view))
            .doOnTerminate(ShowProgressAction.create(view))
            .doOnError(BindErrorAction.create(this))
            .subscribe(HandleBindResultAction.create(this), LogErrorAction.getInstance());
    }

    static Boolean hasResult(UniResult result) {
        return result != null;
    }

    void showBindError(Throwable e) {
        view.setName("绑定失败");
    }

    /**
     * 601 shows success, then calls onDismiss and onValidate. 603 and 604 show the server message,
     * and 2 puts the message into the phone field. Any other code, e.g. 500, shows the generic
     * failure text.
     */
    final void handleBindResult(UniResult result) {
        if(result != null){
            switch(result.code){
                case 601:
                    view.setName("绑定成功");
                    view.onDismiss();
                    view.onValidate();
                    break;
                case 603:
                    view.setName(result.message);
                    break;
                case 604:
                    view.setName(result.message);
                    break;
                case 2:
                    view.setPhone(result.message);
                    break;
                default:
                    view.setName("绑定失败");
                    break;
            }
        }
    }

    public void sendVerifyCode(){
        Observable<UniResult> resultObservable = userRepository.requestVerifyCode(view.getEmail(),
                view.getPhone()).filter(ResultPresentFilter.getInstance());
        Util2.applyAsyncSchedulers(resultObservable).doOnError(ShowConnectionErrorAction.create(this))
            .subscribe(ShowResultMessageAction.create(this), PrintStackTraceAction.getInstance());
    }

    static Boolean isResultPresent(UniResult result) {
        return result != null;
    }

    void showServerError(Throwable e) {
        view.setName("服务器连接错误，请稍候重试");
    }

    /**
     * Only codes above zero close the form and show the message. A null message shows as "null"
     * because of the concatenation. The result is never null here because ResultPresentFilter runs
     * first.
     */
    final void showResultMessage(UniResult result) {
        if(result.code > 0){
            view.onDismiss();
            view.setName(result.message+"");
        }
    }

    public void notifyUserRefreshed(){
        EventBus.getDefault().post(new UserRefreshedEvent());
    }
}
