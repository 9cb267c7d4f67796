/*
 * Runs the WeChat account flows for a FormView. checkBinding queries binding state.
 * fetchAccessToken requests a token for a code and, when the result has a unionId, chains into
 * bindWeChat. unbindWeChat removes a binding, and fetchWxUserInfo loads the profile. Each request
 * goes through userRepository and Util2.applyAsyncSchedulers to helper objects that call the
 * package-private handlers here, which write results to the view. Code 601 counts as success in
 * isBound, handleBindResult and handleUnbindResult.
 */
package com.bm.presentation.account;

import com.bm.app.api.WxApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;
import com.bm.data.repository.WxRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.form.FormView;
import com.bm.util.Util2;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class WeChatPresenter extends BasePresenter<FormView>{
    @Bean(WxRepository.class)
    protected WxApi userRepository;

    @Override
    protected void onViewSet(FormView view) {
        bindView(view);
    }

    protected void bindView(FormView view) {

    }

    /**
     * Sends view.getText() to checkBankCardBinding. Any result that is null or not 601 ends
     * quietly, without reaching WxResultMapper or WxListHandler.
     */
    public void checkBinding(){
        Observable observable = userRepository.checkBankCardBinding(view.getText());
        Util2.applyAsyncSchedulers(observable.filter(IsBoundFilter.getInstance())
                .map(WxResultMapper.get()))
                .doOnError(WxThrowableHandler.create(this))
                .subscribe(WxListHandler.create(this), StackTraceAction.get());
    }

    static Boolean isBound(UniResult result) {
        return result != null && result.code == 601;
    }

    /**
     * Null data yields null; data of any non-List type throws ClassCastException.
     */
    static List getData(UniResult result) {
        return (List) result.data;
    }

    void showCheckError(Throwable e){
        view.setUserId("检查失败");
    }

    /**
     * Null or empty lists are ignored. Only the first element is used, cast unchecked to
     * Map<String, Object>.
     */
    void showUserMap(List data){
        if(data != null && data.size() > 0){
            Map<String, Object> userMap = (Map<String, Object>)data.get(0);
            view.submitParams(userMap);
        }
    }

    public void fetchAccessToken(final String code) {
        Observable<WxAccessTokenResult> resultObservable = userRepository.fetchWxAccessToken(code);
        Util2.applyAsyncSchedulers(resultObservable)
                .doOnSubscribe(WxCallbackV.get())
                .doOnError(WxErrorReporter.create(this))
                .subscribe(WxTokenHandler.create(this), StackTraceAction2.get());
    }

    static void logFetchTokenStart() {
        Debugger.print("开始获取AccessToken-----------");
    }

    final void onAccessTokenError(Throwable e) {
        view.setToken("获取AccessToken失败");
    }

    /**
     * A null result or blank unionId stops here with an error text in the token field; otherwise
     * the token fields go on to bindWeChat.
     */
    void handleAccessToken(WxAccessTokenResult result) {
        if(result == null || CommonUtils.isBlank(result.unionId)){
            view.setToken("获取微信用户信息错误");
            return;
        }
        bindWeChat(result.unionId, result.accessToken, result.openId);
    }

    /**
     * Sends view.getUid() with unionId and drops null results. clearSession runs on subscribe and
     * onSubmit on termination. unionId is captured by WxResultHandler for the result step.
     */
    private void bindWeChat(final String unionId, String token, String openId){
        Debugger.print("微信绑定unionId:" + unionId);
        Observable<UniResult> resultObservable = userRepository.bindWechat(view.getUid(), unionId)
            .filter(ResultExistsFilter.getInstance());
        Util2.applyAsyncSchedulers(resultObservable)
            .doOnSubscribe(HideLoadingAction.create(view))
            .doOnTerminate(ResetViewAction.create(view))
            .doOnError(ShowLoadErrorAction.create(this))
            .subscribe(WxResultHandler.create(this, unionId), StackTraceAction3.get());
    }

    static Boolean isResultPresent(UniResult result) {
        return result != null;
    }

    void showFetchError(Throwable e) {
        view.setUserId("获取数据错误，请稍候重试...");
    }

    /**
     * On 601, e.g. for uid u1, the title starts "u1已经与您的微信账号成功绑定"; it is saved with true and
     * unionId goes to view.showError. Any other code saves false with the server message appended.
     */
    void handleBindResult(String unionId, UniResult uniResult){
        if(601 == uniResult.code){
            String title = String.format("%s已经与您的微信账号成功绑定\n该账号与您的微信账号都可以用来登录", view.getUid());
            view.saveLogin(true, title);
            view.showError(unionId);
        } else{
            String title = String.format("%s与您的微信账号绑定失败:%s", view.getUid(), uniResult.getMessage());
            view.saveLogin(false, title);
        }
    }

    /**
     * The unionId comes from view.getText(), and results are not null-filtered before
     * WxUniResultHandler.
     */
    public void unbindWeChat() {
        String unionId = view.getText();
        Observable<UniResult> resultObservable = userRepository.unbindWechat(view.getUid(), unionId);
        Util2.applyAsyncSchedulers(resultObservable)
            .doOnSubscribe(WxCallbackI.get())
            .doOnTerminate(WxCallbackJ.get())
            .doOnError(WxErrorHandler.create(this))
            .subscribe(WxUniResultHandler.create(this), StackTraceAction4.get());
    }

    static void logUnbindStart() {
        Debugger.print("开始解除微信绑定...");
    }

    static void logUnbindEnd() {
        Debugger.print("解除微信绑定结束...");
    }

    void showError(Throwable e) {
        view.setUserId(e.getMessage());
    }

    /**
     * Null and every code except 601 get the same retry text.
     */
    void handleUnbindResult(UniResult result) {
        if(result != null && result.code == 601){
            view.onClose();
            view.setUserId("解除微信绑定成功");
        } else{
            view.setUserId("解除微信绑定失败，请稍后再试");
        }
    }

    /**
     * With no doOnError step, failures reach only StackTraceAction5 and the view gets no error
     * text.
     */
    public void fetchWxUserInfo(String token, String openId) {
        Observable<WxUserInfo> observable = userRepository.fetchWxUserInfo(token, openId);
        Util2.applyAsyncSchedulers(observable)
            .doOnSubscribe(WxCallbackO.get())
            .doOnTerminate(WxCallbackP.get())
            .subscribe(WxUserInfoHandler.create(this), StackTraceAction5.get());
    }

    static void logUserInfoStart() {
        Debugger.print("开始请求Wx用户信息----");
    }

    static void logUserInfoEnd() {
        Debugger.print("请求Wx用户信息完毕----");
    }

    /**
     * The log line is written before the null check, so it also runs for null; only non-null info
     * shows its nickname.
     */
    void showWxUserInfo(WxUserInfo userInfo) {
        Debugger.print("Wx用户信息:" + Util2.toJson2(userInfo));
        if(userInfo != null){
            view.showNotice(userInfo.nickname);
        }
    }
}
