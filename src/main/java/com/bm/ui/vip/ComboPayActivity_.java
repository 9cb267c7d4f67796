/*
 * Extends ComboPayActivity with the wiring it needs: creation, view binding, intent extras and
 * thread hops. onCreate passes creation to traceOnCreate, which times injectAndCreate. That method
 * registers the activity for view changes, creates codeService, reads the combo model from the
 * intent, runs the superclass onCreate and then sets the layout. Setting the layout fires
 * onViewChanged, which binds the widgets and calls onSubmit. UI callbacks are posted to a
 * main-looper Handler, and pay is handed to BackgroundExecutor. Both paths reach the superclass
 * bodies through static callSuper entry points. IntentBuilder_ builds launch intents that carry
 * the model under EXTRA_ENTITY.
 */
package com.bm.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.data.repository.RepositoryBinder;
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

public final class ComboPayActivity_ extends ComboPayActivity implements
        HasViews, OnViewChangedListener {

    /**
     * Key shared by IntentBuilder_.payItem when writing the model and bindComboData when reading
     * it back.
     */
    public static final String EXTRA_ENTITY = "ENTITY";
    /**
     * Per-activity notifier. injectAndCreate makes it current during init so the registration
     * lands here, and every setContentView overload fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * All creation work goes through traceOnCreate. onCreateStaticPart is already set because the
     * static initializer runs when the class loads, before any instance exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinPoint);
    }

    /**
     * The notifier swap covers init_ and super.onCreate, so the listener registration in init_
     * goes to viewChangedNotifier_. The layout is set after the previous notifier is restored, so
     * onViewChanged runs with model and codeService already assigned.
     */
    private final void injectAndCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires notifyViewChanged, which binds the widgets through onViewChanged and
        // then calls onSubmit.
        setContentView(R.layout.layout_act_combo_pay);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        codeService = RepositoryBinder.create(this);
        // If there are no extras or EXTRA_ENTITY is absent, model is left as it was.
        bindComboData();
    }

    /**
     * Each overload notifies only after the superclass has set the view, so findViewById in
     * onViewChanged can see the new hierarchy.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ComboPayActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new ComboPayActivity_.IntentBuilder_(context);
    }

    public static ComboPayActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new ComboPayActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is dispatched by hand only on platform levels below 5. On any other level the event
        // goes straight to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * findViewById yields null for any id missing from the layout. onSubmit runs only after every
     * field has been assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        getCodeButton = ((Button) hasViews.findViewById(R.id.get_yzm));
        payGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        payNowButton = ((Button) hasViews.findViewById(R.id.pay_now));
        imageView = ((ImageView) hasViews.findViewById(R.id.img));
        codeEdit = ((EditText) hasViews.findViewById(R.id.yzm));
        comboNameText = ((TextView) hasViews.findViewById(R.id.combo_name));
        departmentText = ((TextView) hasViews.findViewById(R.id.department));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.phone));
        tickText = ((TextView) hasViews.findViewById(R.id.tv_tick_hiden));
        priceText = ((TextView) hasViews.findViewById(R.id.price));
        numText = ((TextView) hasViews.findViewById(R.id.num));
        payZfbRadio = ((RadioButton) hasViews.findViewById(R.id.pay_zfb));
        payWeixinRadio = ((RadioButton) hasViews.findViewById(R.id.pay_weixin));
        onSubmit();
    }

    private void bindComboData() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null && extras_.containsKey(EXTRA_ENTITY)) {
            model = extras_.getParcelable(EXTRA_ENTITY);
        }
    }

    /**
     * Re-reads the model when the intent is replaced. Widgets that are already bound are not
     * refreshed here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        bindComboData();
    }

    /**
     * Each UI callback only queues a runnable and returns. Handler.post always queues, so the
     * superclass logic runs later on the main thread, even when the caller is already on it.
     */
    @Override
    public void onPaySuccess() {
        handler_.post(new ComboPayStartRunnable(this));
    }

    @Override
    public void resetCodeState() {
        handler_.post(new ComboPayFinishRunnable(this));
    }

    @Override
    public void onPayFailed() {
        handler_.post(new ComboPayRetryRunnable(this));
    }

    @Override
    public void showMessage(String string) {
        handler_.post(new ComboPayMessageRunnable(this, string));
    }

    @Override
    public void updateCountdown(long time) {
        // time is captured by the runnable when posted, so later countdown calls queue separate
        // updates in order.
        handler_.post(new ComboPayDelayRunnable(this, time));
    }

    @Override
    public void startCountdown() {
        handler_.post(new ComboPayCancelRunnable(this));
    }

    @Override
    public void resetCountdown() {
        handler_.post(new ComboPayResumeRunnable(this));
    }

    @Override
    public void pay() {
        // Returns at once. The superclass pay runs later as a task on BackgroundExecutor, off the
        // main thread.
        BackgroundExecutor.execute(new ComboPayBackgroundTask(this, "", 0, ""));
    }

    // Entry points for the posted runnables and the background task to run the superclass implementations
    static void callSuperOnPaySuccess(ComboPayActivity_ activity) {
        activity.superOnPaySuccess();
    }

    static void callSuperUpdateCountdown(ComboPayActivity_ activity, long time) {
        activity.superUpdateCountdown(time);
    }

    static void callSuperShowMessage(ComboPayActivity_ activity, String string) {
        activity.superShowMessage(string);
    }

    static void callSuperResetCodeState(ComboPayActivity_ activity) {
        activity.superResetCodeState();
    }

    static void callSuperOnPayFailed(ComboPayActivity_ activity) {
        activity.superOnPayFailed();
    }

    static void callSuperStartCountdown(ComboPayActivity_ activity) {
        activity.superStartCountdown();
    }

    static void callSuperResetCountdown(ComboPayActivity_ activity) {
        activity.superResetCountdown();
    }

    static void callSuperPay(ComboPayActivity_ activity) {
        activity.superPay();
    }

    /**
     * Static helpers and other classes cannot call super.x() on an instance, so these private
     * methods expose the superclass bodies. Calling the overrides instead would post or schedule
     * again without end.
     */
    private void superOnPaySuccess() {
        super.onPaySuccess();
    }

    private void superUpdateCountdown(long time) {
        super.updateCountdown(time);
    }

    private void superShowMessage(String string) {
        super.showMessage(string);
    }

    private void superResetCodeState() {
        super.resetCodeState();
    }

    private void superOnPayFailed() {
        super.onPayFailed();
    }

    private void superStartCountdown() {
        super.startCountdown();
    }

    private void superResetCountdown() {
        super.resetCountdown();
    }

    private void superPay() {
        super.pay();
    }

    /**
     * Describes the onCreate execution once per class load and is reused for each creation.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;

    private static void initStaticParts() {
        Factory jpf = new Factory("ComboPayActivity_.java", ComboPayActivity_.class);
        onCreateStaticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onCreate", "com.bm.ui.vip.ComboPayActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    static {
        initStaticParts();
    }

    /**
     * Logs before and after injectAndCreate, indented by the shared depth counter so nested
     * tracked creations print deeper. depth is raised before the call and lowered after it.
     * Example: a start at 1000 ms and an end at 1120 ms logs 120 ms.
     */
    private static final Object traceOnCreate(ComboPayActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect helper, ProceedingJoinPoint proceedingJoinPoint) {
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(helper, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;

        Date beforeTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils.formatDateTimeMillisAlt(beforeTime)), 6);
        activity.injectAndCreate(savedInstanceState, proceedingJoinPoint);
        Date afterTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils.formatDateTimeMillisAlt(afterTime), afterTime.getTime() - beforeTime.getTime()), 6);

        CreateTrackAspect.depth--;
        // The return value is always null, and onCreate ignores it.
        return null;
    }

    /**
     * Fluent launcher. The Fragment constructor uses the fragment's activity as context and keeps
     * the fragment so the result is delivered to it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ComboPayActivity_.IntentBuilder_> {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ComboPayActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ComboPayActivity_.class);
            fragment_ = fragment;
        }

        /**
         * With a fragment, the fragment starts the activity and receives the result. Otherwise an
         * Activity context starts it for a result with lastOptions, while a non-Activity context
         * starts it plainly, so requestCode is dropped and no result returns.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment_ == null) {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            } else {
                fragment_.startActivityForResult(intent, requestCode);
            }
        }

        /**
         * bindComboData reads this back with getParcelable, so the value stored here must be the
         * parcelable it expects.
         */
        public ComboPayActivity_.IntentBuilder_ payItem(IComboServiceModel value) {
            return super.extra(EXTRA_ENTITY, value);
        }

    }
}
