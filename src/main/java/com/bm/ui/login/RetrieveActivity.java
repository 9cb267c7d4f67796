/*
 * Password-recovery screen: it collects phone, code and new password and drives
 * PhoneRegisterPresenter, which calls back through the PhoneRegisterView methods. Two RxProperty
 * flags hold the UI state, and bindState ties them to the views. smsEnabled covers the code
 * cooldown: the send button, the countdown overlay, the 90-second timer and the voice-code link.
 * commitEnabled covers submission: the commit button and the base container. SmsCodeReceiver
 * delivers the code through onResult. finish unsubscribes the bindings, and both finish and
 * onDestroy unregister the receiver.
 */
package com.bm.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bm.callback.StringCallback;
import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.login.PhoneRegisterPresenter;
import com.bm.presentation.view.user.PhoneRegisterView;
import com.bm.receiver.SmsCodeReceiver;
import com.bm.ui.BaseActivity;
import com.bm.ui.communication.CountdownTimer;
import com.dalneto.ui.components.EditTextPlus;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;
import com.ogaclejapan.rx.binding.RxWeakRef;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * 找回密码页面
 */
@EActivity(R.layout.layout_act_retrieve)
public class RetrieveActivity extends BaseActivity implements StringCallback, PhoneRegisterView,
        CountdownTimer.CountdownListener {
    @ViewById(R.id.retrieve_code)
    protected EditTextPlus codeField;
    @ViewById(R.id.retrieve_phone)
    protected EditTextPlus phoneField;
    @ViewById(R.id.retrieve_password)
    protected EditTextPlus passwordField;
    @ViewById
    protected TextView linkView;
    @Bean
    protected PhoneRegisterPresenter presenter;
    @ViewById(R.id.tv_tick_hiden)
    protected TextView countdownView;
    /**
     * Created with this activity as its StringCallback, so a received code arrives in onResult.
     */
    private BroadcastReceiver smsReceiver;
    /**
     * Must exist before bindState runs, because bindState wraps this reference in RxWeakRef.
     */
    private CountdownTimer countdownHelper;
    /**
     * Holds the composite of every binding made in bindState, so one unsubscribe in finish
     * releases them all.
     */
    private SerialSubscription subscriptions = new SerialSubscription();
    /**
     * True while a code-send cooldown runs: showProgress sets it, and resetButtons clears it.
     */
    private RxProperty<Boolean> smsEnabled = RxProperty.of(false);
    /**
     * True while a submission is loading: showLoading sets it, and hideLoading clears it.
     */
    private RxProperty<Boolean> commitEnabled = RxProperty.of(false);

    public static void start(final Context context) {
        Intent intent = new Intent(context, RetrieveActivity_.class);
        context.startActivity(intent);
    }

    /**
     * The order matters: setupViews creates countdownHelper before bindState binds it. The
     * presenter gets the view last, after all bindings are in place.
     */
    @AfterViews
    protected void initViews() {
        smsReceiver = new SmsCodeReceiver(this);
        CommonUtils.runSilently(this::registerSmsReceiver);
        setupViews();
        bindState();
        presenter.setView(this);
    }

    /**
     * Listens for the system SMS-received broadcast so that SmsCodeReceiver can see incoming
     * messages.
     */
    final void registerSmsReceiver() {
        final IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Each binding passes the flag, or its negation, to a view action. For example, while
     * smsEnabled is true the send button gets false, the link text loses its voice link and the
     * overlay shows. While commitEnabled is true, the commit button and baseContainer get false.
     */
    private void bindState() {
        subscriptions.set(Subscriptions.from(
                RxView.of(linkView)
                        .bind(smsEnabled.asObservable().map(RetrieveActivity::negate), this::setLabelText),
                RxView.findById(this, R.id.btnSendCodeSms)
                        .bind(smsEnabled.asObservable().map(RetrieveActivity::negateForSend), CustomActions.enabledAction()),
                RxView.findById(this, R.id.btnCommit)
                        .bind(commitEnabled.asObservable().map(RetrieveActivity::negateForSms), CustomActions.enabledAction()),
                RxView.of(baseContainer)
                        .bind(commitEnabled.asObservable().map(RetrieveActivity::negateForVoice), CustomActions.enabledAction()),
                RxView.findById(this, R.id.tv_tick_hiden)
                        .bind(smsEnabled, this::setCountdownVisible),
                RxWeakRef.of(countdownHelper)
                        .bind(smsEnabled, this::toggleCountdown)));
    }

    private void setLabelText(TextView textView, Boolean enabled) {
        textView.setText(buildTipSpan(enabled));
    }

    /**
     * The four negate helpers are identical; each inverts a flag before it reaches a view action.
     */
    private static Boolean negate(Boolean b) {
        return !b;
    }

    static Boolean negateForSend(Boolean b) {
        return !b;
    }

    private static Boolean negateForSms(Boolean b) {
        return !b;
    }

    private static Boolean negateForVoice(Boolean b) {
        return !b;
    }

    /**
     * The overlay is raised above its siblings while shown. Its text is cleared when it is hidden,
     * so an old count never shows when it next appears.
     */
    private void setCountdownVisible(View view, Boolean enabled) {
        if (enabled) {
            countdownView.setVisibility(View.VISIBLE);
            countdownView.bringToFront();
        } else {
            countdownView.setVisibility(View.GONE);
            countdownView.setText("");
        }
    }

    /**
     * The timer argument is ignored and the field is used instead. Turning the flag on sets a 90
     * count and attaches this activity as listener; turning it off resets the timer and detaches
     * the listener, so no more ticks reach onTick.
     */
    private void toggleCountdown(CountdownTimer timer, Boolean b) {
        if (b) {
            countdownHelper.setCountdown(90, -1);
            countdownHelper.setListener(this);
            countdownHelper.start();
        } else {
            countdownHelper.reset();
            countdownHelper.setListener(null);
        }
    }

    /**
     * Builds countdownHelper and the touch-consuming overlay, both of which bindState and the
     * countdown bindings depend on.
     */
    private void setupViews() {
        header.setHeaderTitle(R.string.retrievepassword);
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
        linkView.setHighlightColor(getResources().getColor(R.color.transparent));
        // LinkMovementMethod routes taps to the ClickableSpan inside the tip text, and the
        // transparent highlight hides the tap flash.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());
        countdownHelper = new CountdownTimer();
        countdownView.setOnTouchListener(RetrieveActivity::consumeTouch);
    }

    // Swallows every touch so the countdown overlay blocks the view beneath it
    private static boolean consumeTouch(View v, MotionEvent e) {
        return true;
    }

    @Override
    public void finish() {
        // Cleanup happens in finish(), so it runs only when the activity is finished through this
        // method; onDestroy removes the receiver too.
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
        return "找回密码";
    }

    /**
     * One handler for three buttons, which picks the action by view id.
     */
    @Click({R.id.baseheader_back, R.id.btnCommit, R.id.btnSendCodeSms})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.btnCommit:
                presenter.submitRegistration();
                break;
            case R.id.btnSendCodeSms:
                presenter.sendCode(PhoneRegisterPresenter.CodeChannel.SMS);
                break;
            default:
                break;
        }
    }

    /**
     * A positive value updates the overlay text. Zero or less ends the cooldown through
     * resetButtons, which clears smsEnabled and so stops the timer and hides the overlay.
     */
    @Override
    public void onTick(long leftTime) {
        if (leftTime > 0) {
            showCountdown(leftTime);
        } else {
            resetButtons();
        }
    }

    /**
     * AndroidAnnotations runs this on the UI thread. For example, a leftTime of 42 is passed to
     * the resendAfterX format as the string "42".
     */
    @UiThread
    protected void showCountdown(long leftTime) {
        countdownView.setText(String.format(getString(R.string.resendAfterX), "" + leftTime));
    }

    @Override
    public String getVerifyCode() {
        return Util2.getTrimmedPlusText(codeField);
    }

    @Override
    @UiThread
    public void showError(final String msg) {
        showToast(msg);
    }

    @Override
    public String getPassword() {
        return Util2.getTrimmedPlusText(passwordField);
    }

    @Override
    public String getPhone() {
        return Util2.getTrimmedPlusText(phoneField);
    }

    /**
     * Sending a code is allowed only when Util2.ensureNetworkAvailable passes; getErrorMessage
     * supplies the network error text for the other case.
     */
    @Override
    public boolean canSendCode() {
        return Util2.ensureNetworkAvailable(this);
    }

    @Override
    public String getErrorMessage() {
        return getString(R.string.err_network);
    }

    /**
     * Clearing smsEnabled re-enables sending, hides the overlay, stops the timer and restores the
     * voice link.
     */
    @Override
    public void resetButtons() {
        smsEnabled.set(false);
    }

    @Override
    public void showProgress() {
        smsEnabled.set(true);
    }

    /**
     * Setting commitEnabled sends false to the commit button and base container for as long as
     * loading lasts.
     */
    @Override
    public void showLoading() {
        commitEnabled.set(true);
    }

    @Override
    public void hideLoading() {
        commitEnabled.set(false);
    }

    /**
     * apply stores the value in the user preferences without waiting for the disk write to finish.
     */
    @Override
    public void saveValue(String key, String value) {
        userPrefs.edit().putString(key, value).apply();
    }

    /**
     * Shows the success toast, then opens LoginActivity in its forgot-password mode.
     */
    @Override
    public void goToNextStep() {
        showStringToast(R.string.tip_password_retrieve_ok);
        LoginActivity.startWithForgetPassword(this, true);
    }

    /**
     * Shows the recovery-failed toast.
     */
    @Override
    public void hideProgress() {
        showStringToast(R.string.tip_password_retrieve_fail);
    }

    /**
     * Gives the presenter a fresh six-digit value from Util2 on each call.
     */
    @Override
    public String getImageCode() {
        return Util2.randomSixDigitCode();
    }

    /**
     * A blank result clears the code field rather than writing blank text into it.
     */
    @Override
    public void onResult(String result) {
        codeField.setText(CommonUtils.isBlank(result) ? "" : result);
    }

    /**
     * The text is 24 characters long, so when enabled the link covers indices 19 to 24, which is
     * the final five characters. When disabled, the plain text is returned with no span.
     */
    private SpannableString buildTipSpan(boolean enabled) {
        final SpannableString span = new SpannableString("若在90秒内无法获取短信验证码，可获取语音验证码");
        if (enabled) {
            // The last five characters act as the voice-code link
            final int start = span.length() - 5;
            final int end = span.length();
            final VoiceLinkSpan what = new VoiceLinkSpan(this::onGuideDismissed);
            span.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Tapping the voice link asks the presenter for a code over the VOICE channel.
     */
    private void onGuideDismissed(View v) {
        presenter.sendCode(PhoneRegisterPresenter.CodeChannel.VOICE);
    }

    /**
     * A clickable span that hands each tap to the listener it was given.
     */
    private class VoiceLinkSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        public VoiceLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        /**
         * Draws the link text in header_bg_color and with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.header_bg_color));
            ds.setUnderlineText(false);
        }
    }
}
