/*
 * Wraps GuideActivity so that its creation is timed and logged, the pager, indicator and two
 * buttons are bound once the layout is set, and onSubmit is moved onto the main thread. onCreate
 * passes an AspectJ join point to onCreateAroundAdvice, which logs around onCreateBody. That body
 * registers this instance for view changes, runs the base onCreate and sets layout_act_guide, and
 * that notification reaches onViewChanged. onSubmit only posts a runnable to a Handler on the main
 * looper, while superUpdateUi reaches the base onSubmit directly. GuideIntentBuilder builds the
 * Intent that starts this screen.
 */
package com.bm.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_ extends GuideActivity implements HasViews, OnViewChangedListener {

    /**
     * Set once by the static initializer at class load. Each onCreate builds its join point from
     * it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted from any thread runs on the UI thread. The
     * field is initialised at construction, before onCreate.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new join point per call, holding this activity and the Bundle. It is passed on both as
        // a JoinPoint and as a ProceedingJoinPoint.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        onCreateAroundAdvice(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    static void callSuperUpdateUi(GuideActivity_ activity) {
        // Static route into the base onSubmit for same-package code. Calling activity.onSubmit
        // here would only post again.
        activity.superUpdateUi();
    }

     private static final void onCreateBody(GuideActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The swap is undone right after the base onCreate. Only registrations made during init_
        // and the base onCreate go to viewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier_);

        activity.init_(savedInstanceState);

        activity.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored. The override below still fires viewChangedNotifier_,
        // which calls onViewChanged.
        activity.setContentView(R.layout.layout_act_guide);
    }

     private void init_(Bundle savedInstanceState) {
        // Only listener registration happens here. This screen has no presenter or saved state to
        // set up before the base onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the base has attached the layout, so onViewChanged can find the
        // pager, indicator and buttons. The View-based overloads do the same.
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

    public static GuideIntentBuilder intentBuilder(Context context) {
        return new GuideIntentBuilder(context);
    }

    public static GuideIntentBuilder intentBuilder(Fragment fragment) {
        return new GuideIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5, Back is not routed to onBackPressed by the platform, so the first
        // press is forwarded by hand. The base handler still runs and decides the return value.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned without a null check, so a layout lacking these ids leaves them
        // null. The buttons below, by contrast, are skipped when missing.
        pageIndicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        View view_btn_login = hasViews.findViewById(R.id.btn_login);
        if (view_btn_login != null) {
            view_btn_login.setOnClickListener(new GuideClickListener1(this));
        }
        View view_btn_regist = hasViews.findViewById(R.id.btn_regist);
        if (view_btn_regist != null) {
            view_btn_regist.setOnClickListener(new GuideClickListener2(this));
        }
        // Called last, after the pager, indicator and button listeners are in place.
        getText();
    }

    // 在主线程执行
    @Override
    public void onSubmit() {
        // The work is queued rather than run inline, even when called on the main thread. The
        // posted runnable runs on a later turn of the main loop, after this call returns.
        handler.post(new GuideFinishRunnable(this));
    }

    public static class GuideIntentBuilder extends ActivityIntentBuilder<GuideIntentBuilder> {

        private Fragment fragment;

        public GuideIntentBuilder(Context context) {
            super(context, GuideActivity_.class);
        }

        public GuideIntentBuilder(Fragment fragment) {
            // The fragment's host activity serves as the context for building the Intent.
            super(fragment.getActivity(), GuideActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The fragment route sends the result to that fragment. An Activity context uses
            // ActivityCompat with lastOptions. Any other Context starts without a result, and
            // requestCode is not used.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }

    private void superUpdateUi() {
        // Calls the base onSubmit directly, bypassing the posting override above.
        super.onSubmit();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // A private bridge so the static onCreateBody can reach the base onCreate.
        super.onCreate(savedInstanceState);
    }

    private static final Object onCreateAroundAdvice(GuideActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String  signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // 按调用深度缩进
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        // The indent is computed from the depth before the increment, so a nested tracked onCreate
        // is indented one level deeper. The decrement after the body restores the count.
        CreateTrackAspect.depth++;

        // @Before
        Date dtStart = new Date();
        Debugger.printLevel("CreateTrackAspect",   String.format("%s%s onCreate before call@%s",indent, signature, DateUtils.formatDateTimeMillisAlt(dtStart)), 6);

        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);

        // @After
        Date dtEnd = new Date();
        // Logs the end time and the elapsed milliseconds, dtEnd minus dtStart. For example,
        // readings 40 ms apart log 40.
        Debugger.printLevel("CreateTrackAspect",   String.format("%s%s onCreate called@%s, 耗时:%d毫秒",indent, signature, DateUtils.formatDateTimeMillisAlt(dtEnd),dtEnd.getTime() - dtStart.getTime()), 6);

        CreateTrackAspect.depth--;
        return null;
    }
    private static final void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GuideActivity_.java", GuideActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.login.GuideActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }
    static {
        // Runs when the class loads, so onCreateStaticPart is set before the first onCreate builds
        // a join point.
        initStaticPart();
    }
}
