/*
 * Sets up the screen that binds a union id to an account, so that creation, view binding and UI
 * updates happen in a fixed order. onCreate runs its body inside timing advice that logs the start
 * and the elapsed time. The body swaps in this instance's view-change notifier, creates the
 * presenter, reads the union id extra and runs the superclass onCreate. It then restores the
 * notifier and sets the layout, which makes onViewChanged bind the two input fields and three
 * click listeners. Username updates are posted to the main looper, and WxBindIntentBuilder carries
 * the union id as an extra.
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

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.login.ContextBoundPresenter;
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

public final class WxBindActivity_ extends WxBindActivity implements HasViews, OnViewChangedListener {
    /**
     * Shared key: withUnionId stores under it and readUnionId looks it up.
     */
    public static final String EXTRA_UNION_ID = "extra_union_id";
    /**
     * Filled by the static initializer and read by each onCreate call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * This instance's notifier; it is current only while onCreateBody runs, and setContentView
     * notifies it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Created on the main looper, so setUsername's task always runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static class WxBindIntentBuilder extends ActivityIntentBuilder<WxBindIntentBuilder> {
        private Fragment fragment;

        public WxBindIntentBuilder(Context context) {
            super(context, WxBindActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, so the fragment should be attached.
         */
        public WxBindIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), WxBindActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Chains like the other builder calls, so withUnionId(id).start() works.
         */
        public WxBindIntentBuilder withUnionId(String unionId) {
            return super.extra(WxBindActivity_.EXTRA_UNION_ID, unionId);
        }

        /**
         * The fragment, if set, gets the result; otherwise an Activity context uses ActivityCompat
         * with stored options, and any other context starts without a result.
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
        // Ensures onCreateStaticPart exists before onCreate can build a join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WxBindActivity_.java", WxBindActivity_.class);
        // The declaring type recorded here, com.bm.ui.login.WxBindActivity_, appears in both log
        // lines.
        onCreateStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onCreate", "com.bm.ui.login.WxBindActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 42);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(WxBindActivity_.onCreateStaticPart, this, this, savedInstanceState);
        // Calls straight into the advice; the join point is passed both as JoinPoint and as
        // ProceedingJoinPoint.
        onCreateAroundAdvice(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Static access to the superclass implementation overridden below.
    static void accessSuperSetUsername(WxBindActivity_ activity, String string) {
        // The private bridge is reachable here because this method is in the same class; it skips
        // the posting override.
        activity.callSuperSetUsername(string);
    }

    // CreateTrackAspect around onCreate: logs the start and the elapsed time of the call.
    private static final Object onCreateAroundAdvice(WxBindActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String typeName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // Computed before the increment, so a top-level onCreate gets the indent for the current
        // depth and any nested advised call one deeper.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date startTime = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, typeName, DateUtils.formatTime(startTime)), 6);
        // The real work runs between the two logs, so the elapsed time covers presenter setup, the
        // superclass onCreate and the layout.
        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);
        Date endTime = new Date();
        Debugger.log("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, typeName, DateUtils.formatTime(endTime),
                Long.valueOf(endTime.getTime() - startTime.getTime())), 6);
        // Decrement pairs with the increment above so the depth returns to its value on entry.
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateBody(WxBindActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The swap is needed for initPresenter's registration to reach this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        activity.initPresenter(savedInstanceState);
        // The presenter and unionId are ready before the superclass onCreate executes.
        activity.callSuperOnCreate(savedInstanceState);
        // Restoring the displaced notifier leaves the global state as it was before this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged through the override below.
        activity.setContentView(R.layout.layout_act_wxbind);
    }

    private void initPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.wxBindPresenter = ContextBoundPresenter.create(this);
        // Reads the union id here as well as in setIntent, so both the launch intent and later
        // intents are covered.
        readUnionId();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notification follows the superclass call so the inflated views are already attached.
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
     * Typical use: WxBindActivity_.intent(context).withUnionId(id).start().
     */
    public static WxBindIntentBuilder intent(Context context) {
        return new WxBindIntentBuilder(context);
    }

    public static WxBindIntentBuilder intent(Fragment supportFragment) {
        return new WxBindIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK below 5, a first back-key press (code 4, repeat count 0) calls onBackPressed,
        // then the superclass still handles the key.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are null if the layout lacks the ids.
        this.passwordField = (EditTextPlus) hasViews.findViewById(R.id.reg_password);
        this.phoneField = (EditTextPlus) hasViews.findViewById(R.id.reg_phone);
        // Each listener is attached only when its view is found; the same local is reused for each
        // lookup.
        View view = hasViews.findViewById(R.id.baseheader_back);
        if (view != null) {
            view.setOnClickListener(new WxBindBackClickListener(this));
        }
        view = hasViews.findViewById(R.id.btnRegister);
        if (view != null) {
            view.setOnClickListener(new WxBindBindClickListener(this));
        }
        view = hasViews.findViewById(R.id.btnBind);
        if (view != null) {
            view.setOnClickListener(new WxBindRegisterClickListener(this));
        }
        // Called after both fields are bound and the listeners attached.
        initViews();
    }

    private void readUnionId() {
        Bundle bundle = getIntent().getExtras();
        // Leaves unionId as it was when the extras or the key are missing; a key mapped to null
        // sets it to null.
        if (bundle != null && bundle.containsKey(EXTRA_UNION_ID)) {
            this.unionId = bundle.getString(EXTRA_UNION_ID);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The new intent is stored first, so getIntent() in readUnionId sees it.
        readUnionId();
    }

    @Override
    public void setUsername(String string) {
        // Queued on the main looper instead of applied directly, so the update happens on the UI
        // thread after this returns.
        this.handler.post(new WxBindMessageTask(this, string));
    }

    private void callSuperSetUsername(String string) {
        // Reaches the superclass body; calling setUsername here would post again.
        super.setUsername(string);
    }

    private void callSuperOnCreate(Bundle savedInstanceState) {
        // Private bridge so onCreateBody runs the superclass onCreate without going back through
        // the advice.
        super.onCreate(savedInstanceState);
    }
}
