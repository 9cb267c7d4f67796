/*
 * Wraps the recharge screen's onCreate in timing logs and defers its payment callbacks to other
 * threads. onCreate passes a JoinPoint to traceOnCreate, which logs around createWithNotifier.
 * That method registers this activity on its own notifier, sets rechargePresenter, runs the base
 * onCreate and then sets the layout, which fires onViewChanged to bind views, attach click
 * listeners and call initViews. onPayFailed, onPaySuccess and showToastOnUiThread post runnables
 * to a main-looper handler, and submitPayment queues a BackgroundExecutor task; the static
 * callSuper accessors give those tasks the base behaviour.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.order.ContextBoundAlipayPresenter;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding, presenter injection, timed onCreate logging and main-thread hand-off on top
 * of RechargeAcitivity. The IntentBuilder launches this class, not the base.
 */
public final class RechargeAcitivity_ extends RechargeAcitivity implements HasViews, OnViewChangedListener {
    /**
     * Describes the execution of onCreate; it is built once in the static initializer and shared
     * by every instance, while each onCreate call wraps it in a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Holds this activity's view listeners; createWithNotifier makes it the current notifier only
     * while registration runs, and each setContentView override fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RechargeAcitivity_.java", RechargeAcitivity_.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.RechargeAcitivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The local JoinPoint shadows the static field and carries this activity and the bundle as
        // the call's target and argument.
        JoinPoint joinPoint = Factory.makeJP(RechargeAcitivity_.joinPoint, this, this, savedInstanceState);
        RechargeAcitivity_.traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Logs before and after the generated onCreate, together with the time it took.
    private static final Object traceOnCreate(RechargeAcitivity_ target, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
        String sigName = pjp.getSignature().getDeclaringTypeName();
        // The indent comes from the depth before it is incremented, so an onCreate entered while
        // another is still running logs one level deeper: the outer call indents for depth 0, a
        // nested one for depth 1.
        String blank = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = (CreateTrackAspect.depth + 1);
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(date)}), 6);
        target.createWithNotifier(target, savedInstanceState, pjp);
        Date finishedDate = new Date();
        // Elapsed time is the difference of the two Date readings in milliseconds; readings of
        // 1000 and 1037 give 37.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(finishedDate), Long.valueOf(finishedDate.getTime() - date.getTime())}), 6);
        // Restores the shared depth so the next top-level onCreate logs with the same indent as
        // this one.
        CreateTrackAspect.depth = (CreateTrackAspect.depth - 1);
        return null;
    }

    // Let the UI-thread and background tasks reach the base implementations.
    static void callSuperOnPayFailed(RechargeAcitivity_ activity) {
        activity.superOnPayFailed();
    }

    static void callSuperShowToastOnUiThread(RechargeAcitivity_ activity, String text) {
        activity.superShowToastOnUiThread(text);
    }

    static void callSuperOnPaySuccess(RechargeAcitivity_ activity) {
        activity.superOnPaySuccess();
    }

    static void callSuperSubmitPayment(RechargeAcitivity_ activity) {
        activity.superSubmitPayment();
    }

    private void createWithNotifier(RechargeAcitivity_ target, Bundle savedInstanceState, JoinPoint jp) {
        // Makes this activity's notifier current, so the static registerOnViewChangedListener call
        // below adds this listener to it; the previous notifier is put back once the base onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.viewChangedNotifier_);
        // Runs before the base onCreate, so rechargePresenter is already set when the base code
        // runs, though no views are bound yet.
        target.registerAndInjectBean(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires notifyViewChanged and so onViewChanged, only after the
        // base onCreate has returned.
        target.setContentView(R.layout.layout_act_recharge);
    }

    private void registerAndInjectBean(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.rechargePresenter = (ContextBoundAlipayPresenter.create(this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place means every setContentView overload, including
        // later calls, runs onViewChanged again and rebinds the fields.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only below SDK level 5 and only on the first back event (repeat count 0), so
        // holding the key does not call onBackPressed repeatedly; the event still goes to the base
        // handler, whose result is returned.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id, so these fields may be null;
        // listeners are attached below only to views that exist.
        this.fubiTextView = ((TextView) hasViews.findViewById(R.id.recharge_fubi));
        this.amountEditText = ((EditText) hasViews.findViewById(R.id.chongzhi_num));
        this.deleteView = hasViews.findViewById(R.id.rechage_delete);
        this.iconView = ((ImageView) hasViews.findViewById(R.id.selectIcon));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new RechargeClickListener1(this));
        }
        View view_bt_zhifu = hasViews.findViewById(R.id.bt_zhifu);
        if (view_bt_zhifu != null) {
            view_bt_zhifu.setOnClickListener(new RechargeClickListener2(this));
        }
        if (this.deleteView != null) {
            this.deleteView.setOnClickListener(new RechargeClickListener3(this));
        }
        // Called last so it sees the bound fields and attached listeners.
        initViews();
    }

    @Override
    public void onPayFailed() {
        // Returns at once; the runnable runs on the main thread after the current message, even
        // when this is called from the main thread.
        handler_.post(new RechargeRunnable1(this));
    }

    @Override
    public void showToastOnUiThread(String text) {
        // The text is captured in the runnable, so the caller's thread returns before anything
        // reaches the UI.
        handler_.post(new RechargeStringRunnable(this, text));
    }

    @Override
    public void onPaySuccess() {
        handler_.post(new RechargeRunnable2(this));
    }

    @Override
    public void submitPayment() {
        // Returns at once; the payment work is left to a BackgroundExecutor task that holds this
        // activity.
        BackgroundExecutor.execute(new RechargeBackgroundTask(this, "", 0, ""));
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        /**
         * Set only by the fragment constructor; when present, startForResult launches from the
         * fragment so the result returns to it.
         */
        private android.support.v4.app.Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, RechargeAcitivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            // Uses the fragment's activity as context, so the fragment must be attached when the
            // builder is created.
            super(fragment.getActivity(), RechargeAcitivity_.class);
            this.fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else {
                if ((this.context instanceof Activity)) {
                    // From an activity context the request code and the last options are both
                    // passed on.
                    android.support.v4.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
                    return;
                }
                // A non-activity context gets a plain start, so the request code is dropped and no
                // result comes back.
                this.context.startActivity(this.intent);
            }
        }
    }

    /**
     * Calls the base onPayFailed directly; calling onPayFailed on this instance would reach the
     * override and post another runnable instead.
     */
    private void superOnPayFailed() {
        super.onPayFailed();
    }

    private void superShowToastOnUiThread(String text) {
        // Goes straight to the base method; the override would post the text again rather than
        // handle it.
        super.showToastOnUiThread(text);
    }

    private void superOnPaySuccess() {
        super.onPaySuccess();
    }

    /**
     * Calls the base submitPayment directly; the override would only queue another background
     * task.
     */
    private void superSubmitPayment() {
        super.submitPayment();
    }
}
