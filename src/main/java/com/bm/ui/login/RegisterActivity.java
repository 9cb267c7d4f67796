/*
 * Registration screen where the user enters phone number, code and password, asks for a code by
 * SMS or by voice, and submits through RegisterPresenter, which is handed this activity as its
 * SettingsView. Three RxProperty flags carry the UI state: agreementChecked follows the protocol
 * checkbox and enables the inputs, countingDown runs a 90 second resend countdown and blocks code
 * requests meanwhile, and loading disables submit while a registration is in progress. bindInputs
 * ties the flags to views inside one SerialSubscription that finish releases, and an SMS broadcast
 * receiver is registered when the views are ready.
 */
package com.bm.ui.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bm.callback.StringCallback;
import com.bm.common.CommonUtils;
import com.bm.data.entity.event.WxBindSuccessEvent;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.login.RegisterPresenter;
import com.bm.presentation.view.user.SettingsView;
import com.bm.receiver.SmsCodeReceiver;
import com.bm.ui.BaseActivity;
import com.bm.ui.communication.CountdownTimer;
import com.bm.ui.setting.ProtocolActivity;
import com.dalneto.ui.components.EditTextPlus;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;
import com.ogaclejapan.rx.binding.RxWeakRef;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_reg_first)
public class RegisterActivity extends BaseActivity implements StringCallback, SettingsView, CountdownTimer.CountdownListener {

    private static final String UNION_ID_EXTRA = "extra_union_id";

    /**
     * Optional union id; getVersion returns it, and showPrivacy posts a WxBindSuccessEvent only
     * when it is not blank.
     */
    @Extra(UNION_ID_EXTRA)
    protected String unionId;
    @ViewById(R.id.reg_code)
    protected EditTextPlus codeField;
    @ViewById(R.id.reg_phone)
    protected EditTextPlus phoneField;
    @ViewById(R.id.reg_password)
    protected EditTextPlus passwordField;
    @ViewById
    protected TextView protocolLink;
    @ViewById
    protected Button protocolButton;
    @ViewById(R.id.chk_protocol)
    protected CheckBox protocolCheck;
    @ViewById(R.id.tv_tick_hiden)
    protected TextView tickHint;
    @ViewById
    protected Button sendButton;
    @Bean
    protected RegisterPresenter presenter;
    /**
     * Created in setupViews and then started or reset by the countingDown binding via
     * toggleCountdown.
     */
    private CountdownTimer countdownTimer;
    private ProgressDialog progressDialog;
    private BroadcastReceiver smsReceiver;
    /**
     * Holds the composite of every binding made in bindInputs; set unsubscribes any earlier
     * composite it replaces, and finish unsubscribes this one.
     */
    private SerialSubscription subscriptions = new SerialSubscription();
    /**
     * Starts true, so the fields and send button are enabled until the checkbox reports a change.
     */
    private RxProperty<Boolean> agreementChecked = RxProperty.of(true);
    private RxProperty<Boolean> countingDown = RxProperty.of(false);
    private RxProperty<Boolean> loading = RxProperty.of(false);

    /**
     * Targets the generated RegisterActivity_ subclass so the annotation-driven injection runs; a
     * null unionId is stored as is and later returned by getVersion.
     */
    public static void start(Context context, String unionId) {
        Intent starter = new Intent(context, RegisterActivity_.class);
        starter.putExtra(UNION_ID_EXTRA, unionId);
        context.startActivity(starter);
    }

    /**
     * Order matters: the receiver exists before RegisterReceiverRunnable registers it, and
     * setupViews creates countdownTimer before bindInputs wraps it in RxWeakRef, which would
     * otherwise wrap null.
     */
    @AfterViews
    protected void onViewsReady() {
        smsReceiver = new SmsCodeReceiver(this);
        CommonUtils.runSilently(RegisterReceiverRunnable.create(this));
        setupViews();
        bindInputs();
        presenter.setView(this);
    }

    /**
     * Listens for incoming SMS broadcasts with the receiver built in onViewsReady; package-private
     * so RegisterReceiverRunnable can call it.
     */
    final void registerSmsReceiver() {
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Combines the two flags for canSend: agreed true and counting false gives true, while
     * counting true gives false whatever agreed is.
     */
    private static Boolean andNot(Boolean agreed, Boolean counting) {
        return agreed && !counting;
    }

    private void bindInputs() {
        // combineLatest emits once both properties have produced a value and again on each later
        // change of either, always using the latest pair.
        Observable<Boolean> canSend = Observable.combineLatest(agreementChecked.asObservable(),
                countingDown.asObservable(),
                AndCombineFunc.getInstance());
        // Each binding pushes its source's values into the view through the given action; with
        // agreementChecked false the three fields and the send button are disabled, and canSend
        // false also disables the SMS button and drops the voice link.
        subscriptions.set(Subscriptions.from(RxView.findById(this, R.id.reg_code)
                        .bind(agreementChecked, CustomActions.enabledAction()),
                RxView.findById(this, R.id.reg_phone)
                        .bind(agreementChecked, CustomActions.enabledAction()),
                RxView.findById(this, R.id.reg_password)
                        .bind(agreementChecked, CustomActions.enabledAction()),
                RxView.of(sendButton)
                        .bind(agreementChecked, CustomActions.enabledAction()),
                RxView.of(protocolLink)
                        .bind(canSend, HintTextAction.create(this)),
                RxView.findById(this, R.id.btnSendCodeSms)
                        .bind(canSend, CustomActions.enabledAction()),
                RxView.of(sendButton)
                        .bind(loading.asObservable().map(LoadingNegateFunc.getInstance()), CustomActions.enabledAction()),
                RxView.of(baseContainer)
                        .bind(loading.asObservable().map(ResendNegateFunc.getInstance()), CustomActions.enabledAction()),
                RxView.findById(this, R.id.tv_tick_hiden)
                        .bind(countingDown, TickVisibilityAction.create(this)),
                RxWeakRef.of(countdownTimer)
                        .bind(countingDown, CountdownAction.create(this))));
    }

    /**
     * Replaces the whole hint text, so the span is added or removed each time canSend changes; the
     * photoLink parameter is the bound protocolLink view.
     */
    private void setHintText(TextView photoLink, Boolean canSend) {
        photoLink.setText(buildHintText(canSend));
    }

    private static Boolean negateLoading(Boolean loading) {
        return !loading;
    }

    private static Boolean negateResend(Boolean loading) {
        return !loading;
    }

    /**
     * Acts on the tickHint field, injected from the same id the binding looks up; bringToFront
     * raises it above its siblings while visible, and the text is cleared on stop so the next
     * countdown starts blank.
     */
    private void setTickVisible(View tickHint, Boolean counting) {
        if (counting) {
            this.tickHint.setVisibility(View.VISIBLE);
            this.tickHint.bringToFront();
        } else {
            this.tickHint.setVisibility(View.GONE);
            this.tickHint.setText("");
        }
    }

    /**
     * Runs on each countingDown emission: true starts the timer at 90 with this activity receiving
     * ticks, so each checkUpdate restarts a full count; false resets it and removes the listener.
     */
    private void toggleCountdown(CountdownTimer countdownTimer, Boolean counting) {
        if (counting) {
            this.countdownTimer.setCountdown(90L, -1L);
            this.countdownTimer.setListener(this);
            this.countdownTimer.start();
        } else {
            this.countdownTimer.reset();
            this.countdownTimer.setListener(null);
        }
    }

    /**
     * Configures the three input fields and the protocol views, creates countdownTimer, and wires
     * the checkbox to agreementChecked; tickHint consumes all touches so taps on it do nothing.
     */
    private void setupViews() {
        header.setHeaderTitle(R.string.register);
        header.showBackButton();
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneField.setIconVisibility(View.GONE);
        phoneField.hideDivider();
        phoneField.setHintTextSize(14);
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeField.hideDivider();
        codeField.setIconVisibility(View.GONE);
        codeField.setHintTextSize(14);
        passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setPassword(true);
        passwordField.setIconVisibility(View.GONE);
        passwordField.hideDivider();
        passwordField.setHintTextSize(14);
        phoneField.setBackgroundColor(Color.TRANSPARENT);
        codeField.setBackgroundColor(Color.TRANSPARENT);
        passwordField.setBackgroundColor(Color.TRANSPARENT);
        protocolLink.setHighlightColor(getResources().getColor(R.color.transparent));
        protocolLink.setMovementMethod(LinkMovementMethod.getInstance());
        protocolButton.setText(Html.fromHtml("<u>服务协议</u>"));
        countdownTimer = new CountdownTimer();
        protocolCheck.setOnCheckedChangeListener(AgreementCheckListener.create(this));
        tickHint.setOnTouchListener(TouchConsumeListener.getInstance());
    }

    private void onAgreementChanged(CompoundButton compoundButton, boolean b) {
        agreementChecked.set(b);
    }

    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Unregisters the SMS receiver and drops all bindings before the activity finishes; onDestroy
     * unregisters again to cover destruction without finish.
     */
    @Override
    public void finish() {
        Util2.unregisterReceiverSafely(this, smsReceiver);
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        Util2.unregisterReceiverSafely(this, smsReceiver);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "注册";
    }

    /**
     * Dispatches by view id; ids outside the four listed fall to default and do nothing.
     */
    @Click({R.id.baseheader_back,
            R.id.btnSendCodeSms,
            R.id.btnViewProtocol,
            R.id.btnCommit})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.btnSendCodeSms:
                presenter.sendCode(RegisterPresenter.CodeChannel.SMS);
                break;
            case R.id.btnViewProtocol:
                ProtocolActivity.start(this);
                break;
            case R.id.btnCommit:
                presenter.register();
                break;
            default:
                break;
        }
    }

    /**
     * Ends the countdown: countingDown false resets the timer, hides the tick hint and lets
     * canSend turn true again if the agreement is checked.
     */
    @Override
    public void showLanguagePicker() {
        countingDown.set(false);
    }

    /**
     * Starts the 90 second countdown through the countingDown binding, which also disables code
     * requests while it runs.
     */
    @Override
    public void checkUpdate() {
        countingDown.set(true);
    }

    /**
     * Stores the pair in userPrefs with apply, which updates memory at once and writes to disk in
     * the background.
     */
    @Override
    public void updatePassword(String key, String value) {
        userPrefs.edit().putString(key, value).apply();
    }

    /**
     * A positive count updates the hint, e.g. 42 shows the resend-after text with 42; zero or
     * below ends the countdown through showLanguagePicker.
     */
    @Override
    public void onTick(long seconds) {
        if (seconds > 0) {
            showCountdownText(seconds);
        } else {
            showLanguagePicker();
        }
    }

    @UiThread
    protected void showCountdownText(long seconds) {
        tickHint.setText(String.format(getString(R.string.resendAfterX), "" + seconds));
    }

    @Override
    public String getText() {
        return Util2.getTrimmedPlusText(codeField);
    }

    @Override
    @UiThread
    public void setEmail(String msg) {
        showToast(msg);
    }

    @Override
    public String getEmail() {
        return Util2.getTrimmedPlusText(passwordField);
    }

    @Override
    public String getCacheSize() {
        return Util2.getTrimmedPlusText(phoneField);
    }

    @Override
    public boolean onSubmit() {
        return Util2.ensureNetworkAvailable(this);
    }

    @Override
    public String getVersion() {
        return unionId;
    }

    /**
     * Marks loading so submit is disabled, and shows a progress dialog that cannot be cancelled
     * until showAbout dismisses it.
     */
    @Override
    public void clearCache() {
        loading.set(true);
        progressDialog = Util2.showProgressDialog(this, "注册中,请稍候...");
        progressDialog.setCancelable(false);
    }

    /**
     * Clears loading and dismisses the dialog; the null check covers a call before clearCache ever
     * showed one.
     */
    @Override
    public void showAbout() {
        loading.set(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Success path: toast, then a WxBindSuccessEvent only for a non-blank unionId, then leaves the
     * screen.
     */
    @Override
    public void showPrivacy() {
        showStringToast(R.string.tip_register_success);
        if (CommonUtils.isNotBlank(unionId)) {
            EventBus.getDefault().post(new WxBindSuccessEvent(unionId));
        }
        onBackPressed();
    }

    @Override
    public void logout() {
        showStringToast(R.string.tip_register_fail);
    }

    @Override
    public String getLanguage() {
        return getString(R.string.err_network);
    }

    /**
     * A blank result clears the code field rather than writing the blank value into it.
     */
    @Override
    public void onResult(String result) {
        codeField.setText(CommonUtils.isBlank(result) ? "" : result);
    }

    /**
     * Builds the hint; with canSend false the text has no span, so nothing in it is clickable.
     */
    private SpannableString buildHintText(boolean canSend) {
        SpannableString spannableString = new SpannableString("若在90秒内无法获取短信验证码，可获取语音验证码");
        if (canSend) {
            // The last five characters become the clickable voice code link
            int start = spannableString.length() - 5;
            int end = spannableString.length();
            // For this 24-character text the span runs from index 19 to 24, and its clicks go to
            // VoiceCodeClickListener.
            spannableString.setSpan(new LinkSpan(VoiceCodeClickListener.create(this)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Reached from the voice code link; asks the presenter for a code over the VOICE channel
     * instead of SMS.
     */
    private void onGuideDismissed(View v) {
        presenter.sendCode(RegisterPresenter.CodeChannel.VOICE);
    }

    // Bridges used by the listener and function classes of this package
    static Boolean callNegateLoading(Boolean loading) {
        return negateLoading(loading);
    }

    static Boolean callAndNot(Boolean agreed, Boolean counting) {
        return andNot(agreed, counting);
    }

    static void callOnGuideDismissed(RegisterActivity activity, View v) {
        activity.onGuideDismissed(v);
    }

    static void callSetTickVisible(RegisterActivity activity, View tickHint, Boolean counting) {
        activity.setTickVisible(tickHint, counting);
    }

    static void callOnAgreementChanged(RegisterActivity activity, CompoundButton compoundButton, boolean checked) {
        activity.onAgreementChanged(compoundButton, checked);
    }

    static void callSetHintText(RegisterActivity activity, TextView view, Boolean canSend) {
        activity.setHintText(view, canSend);
    }

    static void callToggleCountdown(RegisterActivity activity, CountdownTimer timer, Boolean counting) {
        activity.toggleCountdown(timer, counting);
    }

    static boolean callConsumeTouch(View view, MotionEvent motionEvent) {
        return consumeTouch(view, motionEvent);
    }

    static Boolean callNegateResend(Boolean loading) {
        return negateResend(loading);
    }

    /**
     * Non-static inner class so updateDrawState can read this activity's resources; it forwards
     * clicks to the given listener and draws the link in the header color without underline.
     */
    private class LinkSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.header_bg_color));
            ds.setUnderlineText(false);
        }
    }
}
