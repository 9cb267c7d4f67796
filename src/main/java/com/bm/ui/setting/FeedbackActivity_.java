/*
 * Extends FeedbackLauncher so that creating the activity is timed and logged, and so that its
 * header back button and views are wired once a layout is set. onCreate builds an AspectJ join
 * point and passes it to traceOnCreate. traceOnCreate logs around onCreateBody and adjusts the
 * depth counter that CreateTrackAspect keeps as static state shared by every traced onCreate.
 * onCreateBody registers this activity on its own notifier, runs the superclass onCreate and then
 * sets the layout. Each setContentView overload then fires that notifier, which calls
 * onViewChanged. The nested builder makes the launching intent from a Context or a Fragment.
 */
package com.bm.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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

public final class FeedbackActivity_ extends FeedbackLauncher implements HasViews, OnViewChangedListener {

    /**
     * Each instance has its own notifier. onCreateBody makes it the current one while registering,
     * and every setContentView overload fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Shared by all instances and filled once by the static block below, before any instance can
     * reach onCreate.
     */
    private static JoinPoint.StaticPart executionPoint = null;

    static {
        initJoinPoints();
    }

    // Builds the static join point used to trace onCreate.
    private static void initJoinPoints() {
        Factory factory = new Factory("FeedbackActivity_.java",
                FeedbackActivity_.class);
        executionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
                "com.bm.ui.setting.FeedbackActivity_", "android.os.Bundle",
                "savedInstanceState", "", "void"), 35);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is given as both this and target, and savedInstanceState as the only
        // argument, matching the one-parameter signature built in initJoinPoints.
        JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Logs the start and the duration of onCreate around the actual call.
    private static final Object traceOnCreate(FeedbackActivity_ target,
                                              Bundle savedInstanceState,
                                              JoinPoint joinPoint, CreateTrackAspect aspect,
                                              ProceedingJoinPoint proceedingJoinPoint) {
        // Despite the variable name, this holds the declaring type from the signature,
        // com.bm.ui.setting.FeedbackActivity_, and that is the name both log lines print.
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is read at the current depth before the increment. A traced onCreate that
        // starts while this one runs therefore sees one level more, for example 0 here and 1 for
        // the nested call.
        String indentStr = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date begin = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                indentStr, methodName, DateUtils.formatDateTimeMillisAlt(begin)), 6);
        // The real creation work runs between the two timestamps. The logged time therefore covers
        // the notifier swap, the superclass onCreate and the layout inflation.
        target.onCreateBody(savedInstanceState, proceedingJoinPoint);
        Date after = new Date();
        // The elapsed value is the difference of the two millisecond times: begin at 1000 ms and
        // after at 1042 ms logs 42.
        Debugger.printLevel("CreateTrackAspect", String.format(
                "%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indentStr, methodName,
                DateUtils.formatDateTimeMillisAlt(after), (after.getTime() - begin.getTime())), 6);
        // Brings the shared depth back down so the next traced onCreate at this level gets the
        // same indent.
        CreateTrackAspect.depth--;
        return null;
    }

    private void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        // replaceNotifier makes this instance's notifier current and returns the one it displaced,
        // so the registration below attaches to this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        // Runs while the swap is still in place, so any listener registered during the superclass
        // onCreate also lands on this notifier.
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so later registrations made elsewhere go
        // where they went before this activity was created.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after registration, and this ordering is what makes onViewChanged
        // run. Setting it earlier would leave the click handler unset and skip initViews.
        setContentView(R.layout.layout_act_feed_back);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView, so the new views already exist when
        // onViewChanged looks them up. Every later call rebinds them.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same notification as the layout-id overload, here for a view added with explicit layout
        // params.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static FeedbackActivity_.FeedbackActivityBuilder intentBuilder(Context context) {
        // The returned builder's intent targets this class, so an activity started through it gets
        // the timing and view wiring above.
        return new FeedbackActivity_.FeedbackActivityBuilder(context);
    }

    public static FeedbackActivity_.FeedbackActivityBuilder intentBuilder(Fragment fragment) {
        // Keeps the fragment so that startForResult can send the result back to the fragment
        // rather than to its activity.
        return new FeedbackActivity_.FeedbackActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, only the first back key event is turned into onBackPressed; repeats
        // are not. On later levels, only the superclass handling below applies.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        // Reached on every path, including right after the manual onBackPressed call.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view = hasViews.findViewById(R.id.baseheader_back);
        // A layout without the back-button id gives null here; it is skipped rather than failing.
        if (view != null) {
            view.setOnClickListener(new FeedbackClickListener(this));
        }
        // Runs whether or not the back button was found, and runs again after every later
        // setContentView.
        initViews();
    }

    public static class FeedbackActivityBuilder extends ActivityIntentBuilder<FeedbackActivity_.FeedbackActivityBuilder> {

        private Fragment fragment;

        public FeedbackActivityBuilder(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public FeedbackActivityBuilder(Fragment fragment) {
            // The fragment's activity serves as the context for the intent.
            super(fragment.getActivity(), FeedbackActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment given at construction wins, so its own onActivityResult receives the
            // reply.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // From an Activity context, both the request code and the builder's
                    // lastOptions are passed on.
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode,
                            lastOptions);
                } else {
                    // Any other Context is started with plain startActivity, so requestCode is
                    // dropped and no result comes back.
                    context.startActivity(intent);
                }
            }
        }

    }

}
