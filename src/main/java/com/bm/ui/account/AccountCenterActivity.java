/*
 * Runs the account screen and keeps two labels in step with binding state. The WeChat label
 * follows a union id read from appState and from the "unionid" preference. The card label follows
 * the card number passed to submitParams. Tapping the WeChat row either starts WeChat
 * authorization or offers to unbind. The authorization reply arrives as a bus event, is passed to
 * the WeChat SDK through an Rx chain, and a successful code goes to WeChatPresenter. Everything
 * set up in initViews is released in finish or onDestroy.
 */
package com.bm.ui.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.NullHelper;
import com.bm.data.entity.event.WxHandleIntentEvent;
import com.bm.presentation.account.WeChatPresenter;
import com.bm.presentation.view.form.FormView;
import com.bm.ui.BaseActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_account)
public class AccountCenterActivity extends BaseActivity implements View.OnClickListener, FormView, IWXAPIEventHandler {

    /**
     * Request code used to open BindCardActivity. The result code that comes back is stored in
     * onActivityResult and passed on by finish(). FragmentActivity takes only 16-bit request codes.
     */
    private static final int REQUEST_BIND_CARD = 11138;
    /**
     * Key in the presenter's params map whose value decides whether a card counts as bound; see
     * submitParams.
     */
    private static final String CARD_NUM_KEY = "CardNum";

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountCenterActivity_.class);
        context.startActivity(intent);
    }

    @ViewById(R.id.mami_account)
    protected TextView mamiAccountView;

    @ViewById(R.id.bangding_tex)
    protected TextView bindingTextView;

    @ViewById(R.id.c_mami_no)
    protected View mamiNoView;

    @ViewById(R.id.c_mami_card)
    protected View mamiCardView;

    @ViewById(R.id.c_modify_pw)
    protected View modifyPasswordView;

    @ViewById(R.id.c_my_email)
    protected View myEmailView;

    @ViewById(R.id.c_wx_unionid)
    protected View wxUnionIdView;

    @ViewById(R.id.wx_name)
    protected TextView wxNameView;

    @App
    protected BmApplication appState;

    @Bean
    protected WeChatPresenter presenter;

    private String mamiAccountName;
    private String cardNumber;

    private IWXAPI wxApi;
    private ProgressDialog progressDialog;

    private Subscription subscription;
    /**
     * Drives the WeChat label through BindTextAction. refreshAccountInfo sets it from appState,
     * and onPreferenceChanged sets it from the "unionid" preference.
     */
    private RxProperty<String> unionIdProperty = RxProperty.of((String) NullHelper.nullValue());
    /**
     * Drives the card label. Only submitParams changes it, and only to true or false, so the
     * Boolean unboxing in updateBindState never sees null.
     */
    private RxProperty<Boolean> cardBoundProperty = RxProperty.of(false);
    /**
     * Created once with the activity, so the same instance is registered in initViews and
     * unregistered in finish or onDestroy.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener = PrefChangeListener.create(this);

    /**
     * Result code of the last child activity, which finish reports to this screen's caller; it
     * stays RESULT_CANCELED when no result came back.
     */
    private int resultCode = RESULT_CANCELED;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.my_account);
        header.setBackOnClickLinstener(this);
        header.hideRightButton();

        modifyPasswordView.setOnClickListener(this);
        myEmailView.setOnClickListener(this);
        wxUnionIdView.setOnClickListener(this);

        // The bus registration and the preference listener are both undone in finish() or
        // onDestroy().
        Util2.registerBus(this);
        userPrefs.registerOnSharedPreferenceChangeListener(prefListener);

        // Both bindings are grouped into one subscription so finish() or onDestroy() can release
        // them with a single unsubscribe.
        subscription = Subscriptions.from(
                RxView.of(wxNameView).bind(unionIdProperty, BindTextAction.getInstance()),
                RxView.of(bindingTextView).bind(cardBoundProperty, BindStateAction.getInstance())
        );

        presenter.setView(this);
    }

    /**
     * Called through the BindTextAction singleton on each unionIdProperty change. A blank id shows
     * the unbound text and any other value shows the bound text.
     */
    static void updateBindText(TextView textView, String unionId) {
        textView.setText(CommonUtils.isBlank(unionId) ? "未绑定" : "已绑定");
    }

    /**
     * Called through BindStateAction; the value is unboxed, so it must not be null.
     */
    static void updateBindState(TextView textView, Boolean bound) {
        textView.setText(bound ? "已绑定" : "未绑定");
    }

    /**
     * Only the "unionid" key is acted on. When onClose removes that key, it reads back as the ""
     * default.
     */
    void onPreferenceChanged(SharedPreferences prefs, String key) {
        if ("unionid".equals(key)) {
            unionIdProperty.set(prefs.getString(key, ""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from BindCardActivity, so the binding is
        // checked again after a card may have been bound.
        presenter.checkBinding();
    }

    @Override
    protected void onPostResume() {
        // Reloads the phone number and union id after every resume, so changes made while another
        // screen was in front reach the labels.
        refreshAccountInfo();
        super.onPostResume();
    }

    private void refreshAccountInfo() {
        mamiAccountName = appState.getUserPhone();
        // A null or empty phone number is shown as an empty label.
        mamiAccountView.setText(!TextUtils.isEmpty(mamiAccountName) ? mamiAccountName : "");

        unionIdProperty.set(appState.getUnionId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;

            case R.id.c_mami_card:
                // This row only has a click listener while submitParams reports no valid card. The
                // child's result code is kept by onActivityResult.
                startPageForResult(BindCardActivity_.class, REQUEST_BIND_CARD);
                break;

            case R.id.c_wx_unionid:
                // Login starts only when the union id is null. A non-null value, even an empty
                // one, makes the tap offer to unbind.
                if (appState.getUnionId() == null) {
                    loginWithWeixin();
                } else {
                    showUnbindDialog();
                }
                break;
        }
    }

    private void showUnbindDialog() {
        new AlertDialog.Builder(this)
                .setTitle("解除绑定")
                .setMessage("确定要解除与该微信账号的绑定吗？")
                .setNegativeButton("取消", DismissListener.getInstance())
                .setPositiveButton("确定", UnbindClickListener.create(this))
                .create()
                .show();
    }

    /**
     * Target of DismissListener for the unbind dialog's cancel button; which is not used.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Takes the DialogInterface.OnClickListener arguments so UnbindClickListener can forward the
     * positive button press; both arguments are unused.
     */
    final void unbindWeixin(DialogInterface di, int which) {
        presenter.unbindWeChat();
    }

    @Override
    public void setUserId(String userId) {
        showToast(userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stored for any request code, not only REQUEST_BIND_CARD; a later result overwrites an
        // earlier one.
        this.resultCode = resultCode;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // setResult has to run before super.finish for the caller to receive this code.
        setResult(this.resultCode);
        Util2.unregisterBus(this);
        if (prefListener != null) {
            userPrefs.unregisterOnSharedPreferenceChangeListener(prefListener);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A screen destroyed without finish, e.g. on rotation, is released here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        Util2.unregisterBus(this);
        // prefListener is assigned once at construction, so no null check is needed here.
        // Unregistering a listener that finish already removed has no effect.
        userPrefs.unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "我的账号";
    }

    private void loginWithWeixin() {
        Debugger.print("微信登录--------------------------");
        // A new SDK handle is created on each login attempt and kept in wxApi; isIntentReady drops
        // callback intents until one exists.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        System.out.println("api支持情况:" + wxApi.isWXAppInstalled() + "/" + wxApi.isWXAppSupportAPI());
        // Installation is checked before API support. Each failure only shows a toast and sends no
        // request.
        if (!wxApi.isWXAppInstalled()) {
            setUserId("微信尚未安装，无法使用微信进行登录！");
        } else if (!wxApi.isWXAppSupportAPI()) {
            setUserId("微信版本太低，不支持微信登录，请升级后使用！");
        } else {
            wxApi.registerApp("YOUR_WX_APP_ID");
            // Asks for an authorization code with user-info scope. The code arrives later in
            // onResp, once a WxHandleIntentEvent intent is passed to wxApi.handleIntent.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "app_wx_auth_state";
            wxApi.sendReq(req);
        }
    }

    /**
     * Bus handler for the WeChat callback. The chain takes the event's intent and drops it if it
     * is null or no login has created wxApi. It then hands the intent to handleWeixinIntent after
     * 100 ms. In RxJava 1, delay(long, TimeUnit) runs on the computation scheduler, so placed
     * after observeOn the last step runs on a computation thread. Errors go to Actions.empty() and
     * are ignored.
     */
    public void onEventMainThread(WxHandleIntentEvent event) {
        Observable.just(event)
                .map(IntentExtractor.getInstance())
                .filter(IntentFilter2.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribe(IntentHandler.create(this), Actions.empty());
    }

    static Intent extractIntent(WxHandleIntentEvent event) {
        return event.intent;
    }

    /**
     * Returns Boolean because it serves as the IntentFilter2 predicate.
     */
    Boolean isIntentReady(Intent intent) {
        return intent != null && wxApi != null;
    }

    void handleWeixinIntent(Intent intent) {
        // wxApi is non-null here because isIntentReady has already filtered the intent.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("request:" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("response:" + resp.toString());
        // Codes other than these four are ignored without a message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                setUserId("授权失败，拒绝登录。");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                setUserId("发送请求失败。");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                setUserId("授权失败，用户取消。");
                break;
            case BaseResp.ErrCode.ERR_OK:
                Debugger.print("授权成功--------------------------------");
                // Only a SendAuth response carries an authorization code; other successful
                // responses do nothing.
                if (resp instanceof SendAuth.Resp) {
                    onAuthCode((SendAuth.Resp) resp);
                }
                break;
        }
    }

    @UiThread
    protected void onAuthCode(SendAuth.Resp resp) {
        presenter.fetchAccessToken(resp.code);
    }

    @Override
    public void saveLogin(Boolean isSuccess, String message) {
        // Not cancelable, so only the OK button closes it. The title follows isSuccess and the
        // message comes from the presenter.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(isSuccess ? "绑定成功" : "绑定失败")
                .setMessage(message)
                .setPositiveButton("好的", ConfirmDismissListener.getInstance())
                .show();
    }

    static void dismissConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showError(String errorMsg) {
        // Stores the given text in appState as the union id. onClick tests that value, and the
        // next refreshAccountInfo shows it.
        appState.setUnionId(errorMsg);
    }

    @Override
    public void onClose() {
        // Two separate edits, each of which notifies prefListener; removing "unionid" updates the
        // WeChat label through onPreferenceChanged.
        userPrefs.edit().remove("unionid").apply();
        userPrefs.edit().remove("wx_nickname").apply();
    }

    @Override
    public void showNotice(String notice) {
        Debugger.print("将wx昵称写入本地------------" + notice);
        // Written asynchronously with apply. onPreferenceChanged does not watch "wx_nickname".
        userPrefs.edit().putString("wx_nickname", notice).apply();
    }

    @Override
    public void setToken(String messageId) {
        // Closes the progress dialog opened by clearSession before showing the message.
        onSubmit();
        showToast(messageId);
    }

    @Override
    public String getUid() {
        // Returns the phone number from appState, the same value shown in the account label.
        return appState.getUserPhone();
    }

    @Override
    public void clearSession() {
        // Keeps the dialog so that onSubmit, or setToken through it, can close it.
        progressDialog = Util2.showProgressDialog(this, "绑定中，请稍候..");
    }

    @Override
    public void onSubmit() {
        // Any exception from dismiss is caught and dropped, so this callback never throws.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            ;
        }
    }

    @Override
    public String getText() {
        // Returns appState's uid, whereas getUid returns the phone number.
        return appState.getUid();
    }

    @Override
    public void submitParams(Map<String, Object> params) {
        // A map without the CardNum key leaves the card state and the row's click listener
        // unchanged.
        if (params != null && params.containsKey(CARD_NUM_KEY)) {
            Util2.logObject(params);
            cardNumber = (String) params.get(CARD_NUM_KEY);
            // a bound card number has exactly 14 characters
            if (CommonUtils.isBlank(cardNumber) || cardNumber.length() != 14) {
                // For example, "12345678901234" marks the card bound and removes the row's
                // listener, so the row stops opening BindCardActivity. "1234" or a blank value
                // keeps it unbound and tappable.
                cardBoundProperty.set(false);
                mamiCardView.setOnClickListener(this);
            } else {
                cardBoundProperty.set(true);
                mamiCardView.setOnClickListener(null);
            }
        }
    }
}
