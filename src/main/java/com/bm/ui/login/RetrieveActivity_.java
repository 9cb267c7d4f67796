/*
 * Sets up the password-retrieval screen so that creation, view binding and UI updates happen in a
 * fixed order. onCreate runs its body inside timing advice that logs the start and the elapsed
 * time. The body swaps in this instance's view-change notifier, creates the presenter, runs the
 * superclass onCreate, restores the notifier and then sets the layout. Setting the layout makes
 * onViewChanged bind fields and click listeners. Countdown and error updates are posted to the
 * main looper, and RetrieveIntentBuilder launches the screen; unlike the other login screens, no
 * extras are read.
 */
package com.bm.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.login.ContextRegisterPresenter;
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

public final class RetrieveActivity_ extends RetrieveActivity implements HasViews, OnViewChangedListener {
    /**
     * Assigned once in the static initializer and reused for every join point built in onCreate.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Made current only during onCreateBody, so this activity's registration goes to this notifier
     * and setContentView can notify it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler that carries the posted countdown and error tasks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static class RetrieveIntentBuilder extends ActivityIntentBuilder<RetrieveIntentBuilder> {
        private Fragment fragment;

        public RetrieveIntentBuilder(Context context) {
            super(context, RetrieveActivity_.class);
        }

        /**
         * Uses the fragment's host activity as context, so the fragment should be attached when
         * this runs.
         */
        public RetrieveIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), RetrieveActivity_.class);
            this.fragment = fragment;
        }

        /**
         * When both a fragment and an Activity context are available, the fragment wins; a
         * non-Activity context uses startActivity, which ignores requestCode and delivers no
         * result.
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
        // Runs at class load, before any instance can call onCreate.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RetrieveActivity_.java", RetrieveActivity_.class);
        // The type name set here is what getDeclaringTypeName returns in the advice, so log lines
        // read com.bm.ui.login.RetrieveActivity_.
        onCreateStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onCreate", "com.bm.ui.login.RetrieveActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        // The advice's return value is discarded; the superclass onCreate runs inside it through
        // onCreateBody.
        onCreateAroundAdvice(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Static access to the superclass implementations overridden below.
    static void accessSuperShowCountdown(RetrieveActivity_ activity, long count) {
        // Reaches the superclass body through the package-level bridge; calling the public
        // override instead would post again.
        activity.callSuperShowCountdown(count);
    }

    static void accessSuperShowMessage(RetrieveActivity_ activity, String message) {
        // Despite the name, this ends in the superclass showError.
        activity.callSuperShowMessage(message);
    }

    // CreateTrackAspect around onCreate: logs the start and the elapsed time of the call.
    private static final Object onCreateAroundAdvice(RetrieveActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String typeName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent reflects the nesting depth before this call; nested advised onCreate calls
        // see depth plus one and so indent further.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date startTime = new Date();
        // Logged at level 6 with the formatted start time appended after "@".
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, typeName, DateUtils.formatTime(startTime)), 6);
        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);
        Date endTime = new Date();
        Debugger.log("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, typeName, DateUtils.formatTime(endTime),
                Long.valueOf(endTime.getTime() - startTime.getTime())), 6);
        // Without this decrement, every later top-level onCreate would log one indent deeper.
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateBody(RetrieveActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Swapping must come before initPresenter so that registerOnViewChangedListener attaches
        // to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        activity.initPresenter(savedInstanceState);
        // The presenter already exists when the superclass onCreate runs.
        activity.callSuperOnCreate(savedInstanceState);
        // Restoring before setContentView leaves the global notifier as it was, while this
        // instance's own notifier still drives onViewChanged.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the overridden setContentView below, so views are bound
        // only after the superclass has created.
        activity.setContentView(R.layout.layout_act_retrieve);
    }

    private void initPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Only the presenter is set up here; no intent extras are read.
        this.presenter = ContextRegisterPresenter.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifies after the superclass attaches the content; notifying earlier would make every
        // lookup in onViewChanged return null.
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
     * Typical use: RetrieveActivity_.intent(context).start() or startForResult(code).
     */
    public static RetrieveIntentBuilder intent(Context context) {
        return new RetrieveIntentBuilder(context);
    }

    public static RetrieveIntentBuilder intent(Fragment supportFragment) {
        return new RetrieveIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key (code 4) handling for SDK below 5: a first press calls onBackPressed, then the
        // superclass still receives the event.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id, leaving that field null.
        this.phoneField = (EditTextPlus) hasViews.findViewById(R.id.retrieve_phone);
        this.linkView = (TextView) hasViews.findViewById(R.id.btnSendCodeVoice);
        this.codeField = (EditTextPlus) hasViews.findViewById(R.id.retrieve_code);
        this.countdownView = (TextView) hasViews.findViewById(R.id.tv_tick_hiden);
        this.passwordField = (EditTextPlus) hasViews.findViewById(R.id.retrieve_password);
        // A single local is reused for each lookup; every listener is attached only when its view
        // was found.
        View view = hasViews.findViewById(R.id.baseheader_back);
        if (view != null) {
            view.setOnClickListener(new RetrieveBackClickListener(this));
        }
        view = hasViews.findViewById(R.id.btnCommit);
        if (view != null) {
            view.setOnClickListener(new RetrieveCommitClickListener(this));
        }
        view = hasViews.findViewById(R.id.btnSendCodeSms);
        if (view != null) {
            view.setOnClickListener(new RetrieveSendClickListener(this));
        }
        // Runs last, so any setup there can rely on the fields and listeners above.
        initViews();
    }

    @Override
    public void showCountdown(long count) {
        // Posted to the main looper so the update runs on the UI thread and never inline with the
        // caller.
        this.handler.post(new RetrieveCountdownTask(this, count));
    }

    @Override
    public void showError(String message) {
        // The message is handed to a posted task instead of being shown here.
        this.handler.post(new RetrieveMessageTask(this, message));
    }

    /**
     * Calls the superclass directly, skipping the posting override.
     */
    void callSuperShowCountdown(long count) {
        super.showCountdown(count);
    }

    void callSuperShowMessage(String message) {
        super.showError(message);
    }

    private void callSuperOnCreate(Bundle savedInstanceState) {
        // Private bridge used by onCreateBody so the superclass onCreate runs without passing
        // through the advice again.
        super.onCreate(savedInstanceState);
    }
}
