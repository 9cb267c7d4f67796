/*
 * Times the service introduction screen's onCreate and binds its views once the layout is set.
 * onCreate routes through traceOnCreate, which logs before and after createWithNotifier and tracks
 * nesting in the shared CreateTrackAspect depth. createWithNotifier registers this activity on its
 * own notifier, runs the base onCreate and then sets the layout; that fires onViewChanged, which
 * finds the containers and call button, attaches click listeners and calls initViews. start()
 * returns an IntentBuilder targeting this subclass.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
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

public final class ServiceIntroductionActivity_ extends ServiceIntroductionActivity implements HasViews, OnViewChangedListener {
    /**
     * Shared description of onCreate's execution, filled in once by the static initializer before
     * any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Collects this activity as a view listener; setContentView fires it after each layout change.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ServiceIntroductionActivity_.java", ServiceIntroductionActivity_.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.ServiceIntroductionActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ServiceIntroductionActivity_.joinPoint, this, this, savedInstanceState);
        ServiceIntroductionActivity_.traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Logs before and after the generated onCreate, together with the time it took.
    private static final Object traceOnCreate(ServiceIntroductionActivity_ target, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
        String sigName = pjp.getSignature().getDeclaringTypeName();
        // The indent uses the depth before the increment, so a nested onCreate logs one level
        // deeper than the one enclosing it.
        String blank = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = (CreateTrackAspect.depth + 1);
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(date)}), 6);
        target.createWithNotifier(target, savedInstanceState, pjp);
        Date finishedDate = new Date();
        // The logged duration is finish minus start in milliseconds, for example 2050 minus 2000
        // gives 50.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(finishedDate), Long.valueOf(finishedDate.getTime() - date.getTime())}), 6);
        CreateTrackAspect.depth = (CreateTrackAspect.depth - 1);
        return null;
    }

    private void createWithNotifier(ServiceIntroductionActivity_ target, Bundle savedInstanceState, JoinPoint jp) {
        // Swapping in this notifier first is what makes the static registration below land on this
        // activity's notifier; the old one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.viewChangedNotifier_);
        target.registerAndInjectBean(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Sets the layout after the base onCreate, so the views are bound only once that method
        // has returned.
        target.setContentView(R.layout.layout_act_serviceintroduction);
    }

    private void registerAndInjectBean(Bundle savedInstanceState) {
        // Only registers the listener; this screen sets no injected fields or extras before the
        // base onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing the notifier here means any later setContentView call binds the fields and runs
        // initViews again.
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

    /**
     * Returns a builder only; no activity starts until a start method on it is called.
     */
    public static IntentBuilder start(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder start(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the first back press (repeat count 0) calls onBackPressed, and the
        // key still goes to the base handler.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these may be null if the layout lacks the id; only the button is checked before
        // use here.
        this.introContainer = ((ViewGroup) hasViews.findViewById(R.id.intro_container));
        this.introScrollContainer = ((ViewGroup) hasViews.findViewById(R.id.intro_scroll_container));
        this.callButton = ((Button) hasViews.findViewById(R.id.btnCall));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new ServiceIntroClickListener1(this));
        }
        if (this.callButton != null) {
            this.callButton.setOnClickListener(new ServiceIntroClickListener2(this));
        }
        // Runs after all fields and listeners are set, so initViews can use them.
        initViews();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private android.support.v4.app.Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, ServiceIntroductionActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), ServiceIntroductionActivity_.class);
            this.fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment start sends the result to the fragment rather than to its activity.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else {
                if ((this.context instanceof Activity)) {
                    android.support.v4.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
                    return;
                }
                // Without an activity there is nowhere to return a result, so the request code is
                // not used.
                this.context.startActivity(this.intent);
            }
        }
    }
}
