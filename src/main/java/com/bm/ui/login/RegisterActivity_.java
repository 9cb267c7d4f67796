/*
 * Sets up the registration screen so that creation, view binding and UI updates happen in a fixed
 * order. onCreate builds an AspectJ join point and runs the body inside timing advice that logs
 * before and after. The body installs this instance's view-change notifier, creates the presenter
 * and reads the union id extra, runs the superclass onCreate, then sets the layout. Setting the
 * layout triggers onViewChanged, which looks up the views and attaches click listeners. The two
 * UI-update overrides hand their work to the main looper through a shared Handler, and
 * RegisterIntentBuilder launches the screen with the union id as an extra.
 */
package com.bm.ui.login;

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
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.login.ContextPresenter2;
import com.dalneto.ui.components.EditTextPlus;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_ extends RegisterActivity implements HasViews, OnViewChangedListener {
    /**
     * Key that withUnionId writes under and bindInputs reads from; both must use this constant for
     * the value to arrive.
     */
    public static final String EXTRA_UNION_ID = "extra_union_id";
    /**
     * Describes the onCreate execution for the join points built on each call; the static
     * initializer fills it once, before any instance exists.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Per-instance notifier; onCreateBody makes it the current one while the presenter registers,
     * so later setContentView calls notify only this activity.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper at construction, so posted tasks run on the UI thread whichever
     * thread calls the overrides below.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds the launch intent for this class; a fragment, when given, decides where the result is
     * delivered.
     */
    public static class RegisterIntentBuilder extends ActivityIntentBuilder<RegisterIntentBuilder> {
        private Fragment fragment;

        public RegisterIntentBuilder(Context context) {
            super(context, RegisterActivity_.class);
        }

        /**
         * The fragment should be attached so that getActivity() can supply the context for the
         * intent.
         */
        public RegisterIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), RegisterActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Returns the builder for chaining; bindInputs later reads the value back under the same
         * key.
         */
        public RegisterIntentBuilder withUnionId(String unionId) {
            return super.extra(RegisterActivity_.EXTRA_UNION_ID, unionId);
        }

        /**
         * A fragment receives the result in its own callbacks, and an Activity context goes
         * through ActivityCompat with any stored options; any other context falls back to
         * startActivity, which drops the request code and returns no result.
         */
        @Override
        public void startForResult(int requestCode) {
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
        }
    }

    static {
        // Runs once when the class loads, so onCreateStaticPart is set before the first onCreate.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RegisterActivity_.java", RegisterActivity_.class);
        // The declaring type given here is what the advice logs, so log lines name
        // com.bm.ui.login.RegisterActivity_.
        onCreateStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onCreate", "com.bm.ui.login.RegisterActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each call gets a fresh join point carrying this instance as both this and target, plus
        // the saved state; the same object is passed twice, the second time cast to
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        onCreateAroundAdvice(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // CreateTrackAspect around onCreate: logs the start and the elapsed time of the call.
    private static final Object onCreateAroundAdvice(RegisterActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String typeName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken from the depth before the increment: an outermost onCreate at depth
        // 0 gets the depth-0 indent, and an advised onCreate nested in the body would see depth 1.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date startTime = new Date();
        // Example output: the indent, then "com.bm.ui.login.RegisterActivity_ onCreate before
        // call@" and the formatted start time, logged at level 6.
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, typeName, DateUtils.formatTime(startTime)), 6);
        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);
        Date endTime = new Date();
        Debugger.log("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, typeName, DateUtils.formatTime(endTime),
                Long.valueOf(endTime.getTime() - startTime.getTime())), 6);
        // Restores the counter so the next top-level onCreate starts again at the same indent.
        CreateTrackAspect.depth--;
        // Always null; onCreate ignores it.
        return null;
    }

    // Static access to the superclass implementations overridden below.
    static void accessSuperShowCountdownText(RegisterActivity_ activity, long count) {
        // Goes through the package-level method, which reaches the superclass body directly
        // instead of the override that would only post to the handler again.
        activity.callSuperShowCountdownText(count);
    }

    static void accessSuperSetEmail(RegisterActivity_ activity, String email) {
        activity.callSuperSetEmail(email);
    }

    private static final void onCreateBody(RegisterActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // replaceNotifier returns the notifier it displaced, so that notifier can be put back once
        // the presenter has registered.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        // Runs before the superclass onCreate, so the presenter and unionId are already set when
        // that method executes.
        activity.initPresenter(savedInstanceState);
        activity.callSuperOnCreate(savedInstanceState);
        // Puts the displaced notifier back so later registrations elsewhere do not land on this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes last, after the superclass has created; the overridden setContentView then
        // notifies this instance's notifier, which calls onViewChanged.
        activity.setContentView(R.layout.layout_act_reg_first);
    }

    private void initPresenter(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; that is this activity's own notifier only
        // while onCreateBody has it swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.presenter = ContextPresenter2.create(this);
        bindInputs();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the superclass has attached the content, so
        // findViewById in onViewChanged sees the new views.
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Typical use: RegisterActivity_.intent(context).withUnionId(id), then start or
     * startForResult.
     */
    public static RegisterIntentBuilder intent(Context context) {
        return new RegisterIntentBuilder(context);
    }

    public static RegisterIntentBuilder intent(Fragment supportFragment) {
        return new RegisterIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; below SDK 5 its first press (repeat count 0) is routed to
        // onBackPressed, and the event is still passed to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById yields null for ids absent from the current layout, so these fields may
        // stay null and each listener is attached only when its view exists.
        this.protocolButton = (Button) hasViews.findViewById(R.id.btnViewProtocol);
        this.tickHint = (TextView) hasViews.findViewById(R.id.tv_tick_hiden);
        this.protocolCheck = (CheckBox) hasViews.findViewById(R.id.chk_protocol);
        this.protocolLink = (TextView) hasViews.findViewById(R.id.btnSendCodeVoice);
        this.phoneField = (EditTextPlus) hasViews.findViewById(R.id.reg_phone);
        this.sendButton = (Button) hasViews.findViewById(R.id.btnCommit);
        this.passwordField = (EditTextPlus) hasViews.findViewById(R.id.reg_password);
        this.codeField = (EditTextPlus) hasViews.findViewById(R.id.reg_code);
        View view = hasViews.findViewById(R.id.baseheader_back);
        if (view != null) {
            view.setOnClickListener(new RegisterClickListenerA(this));
        }
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(new RegisterClickListenerB(this));
        }
        View sendSmsView = hasViews.findViewById(R.id.btnSendCodeSms);
        if (sendSmsView != null) {
            sendSmsView.setOnClickListener(new RegisterClickListenerC(this));
        }
        if (this.protocolButton != null) {
            this.protocolButton.setOnClickListener(new RegisterClickListenerD(this));
        }
        // Called last, once every field is assigned and every listener attached.
        onViewsReady();
    }

    private void bindInputs() {
        Bundle bundle = getIntent().getExtras();
        // Assigns only when the key is present: a missing key leaves unionId unchanged, while a
        // key present with a null value sets it to null.
        if (bundle != null && bundle.containsKey(EXTRA_UNION_ID)) {
            this.unionId = bundle.getString(EXTRA_UNION_ID);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // After the superclass stores newIntent, getIntent() returns it, so unionId is read again
        // from the new extras.
        bindInputs();
    }

    @Override
    public void showCountdownText(long count) {
        // Posts instead of calling through, so the update runs on the main thread and after this
        // call returns, even when called from that thread.
        this.handler.post(new RegisterTickRunnable(this, count));
    }

    @Override
    public void setEmail(String email) {
        // Deferred through the same handler, so it is queued in order with countdown updates.
        this.handler.post(new RegisterMessageRunnable(this, email));
    }

    /**
     * Package-level bridge to the superclass body; calling the public override would only post
     * again.
     */
    void callSuperShowCountdownText(long count) {
        super.showCountdownText(count);
    }

    void callSuperSetEmail(String email) {
        super.setEmail(email);
    }

    /**
     * Lets onCreateBody run the superclass onCreate without re-entering the advised override,
     * which would log and build a join point a second time.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
