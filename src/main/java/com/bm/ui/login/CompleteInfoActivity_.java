/*
 * Wraps CompleteInfoActivity so that its creation is timed and logged, its presenter is created,
 * and its header and field rows are wired to click listeners once the layout is set. onCreate
 * builds an AspectJ join point and hands it to onCreateAroundAdvice. That method logs before and
 * after running onCreateBody. The body sends view-change listener registration to this instance's
 * notifier, runs the base onCreate, then sets layout_act_reg_third. Each setContentView overload
 * then fires onViewChanged, which binds the listeners and calls setupViews, and
 * CompleteInfoIntentBuilder builds the Intent that starts this screen.
 */
package com.bm.ui.login;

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
import com.bm.presentation.login.ContextBoundPresenterImpl;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompleteInfoActivity_ extends CompleteInfoActivity implements HasViews, OnViewChangedListener {

    /**
     * Describes the execution of onCreate(Bundle) for the join points built in onCreate. It is
     * filled in once by the static initializer at class load, so it is set before any instance
     * runs onCreate.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Per-instance notifier. init_ registers this activity on it, and each setContentView override
     * fires it so that onViewChanged sees the views just set.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each call makes a fresh join point that carries this activity as both this and target
        // and the Bundle as its argument. The same object is then passed on as the proceeding join
        // point, together with the aspect instance from CreateTrackAspect.getInstance().
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        onCreateAroundAdvice(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

     private static final void onCreateBody(CompleteInfoActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Makes this instance's notifier the current one, so the registerOnViewChangedListener
        // call in init_ attaches to it. The notifier that was current before is kept and put back
        // once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier_);

        // Runs before the base onCreate, so the presenter already exists when
        // CompleteInfoActivity.onCreate runs.
        activity.init_(savedInstanceState);

        activity.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is restored. The override still fires
        // viewChangedNotifier_ directly, which reaches onViewChanged and binds the click
        // listeners.
        activity.setContentView(com.example.beautifulmumu.R.layout.layout_act_reg_third);
    }

     private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = ContextBoundPresenterImpl.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the base has attached the layout, so the findViewById calls in
        // onViewChanged can find the new views. The two View-based overloads below do the same.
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

    public static CompleteInfoIntentBuilder intentBuilder(Context context) {
        return new CompleteInfoIntentBuilder(context);
    }

    public static CompleteInfoIntentBuilder intentBuilder(Fragment fragment) {
        return new CompleteInfoIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not route Back to onBackPressed, so the first press
        // (repeat count 0) is sent there by hand. The base onKeyDown still runs, and its result is
        // returned.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each row is looked up in the current layout and gets a listener only when found, so a
        // layout without one of these ids leaves that row without a listener instead of failing.
        View view_baseheader_back = hasViews.findViewById(com.example.beautifulmumu.R.id.baseheader_back);
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new CompleteInfoClickListener1(this));
        }
        View view_realname_container = hasViews.findViewById(com.example.beautifulmumu.R.id.realname_container);
        if (view_realname_container != null) {
            view_realname_container.setOnClickListener(new CompleteInfoClickListener2(this));
        }
        View view_childbirthday_container = hasViews.findViewById(com.example.beautifulmumu.R.id.childbirthday_container);
        if (view_childbirthday_container != null) {
            view_childbirthday_container.setOnClickListener(new CompleteInfoClickListener3(this));
        }
        View view_height_container = hasViews.findViewById(com.example.beautifulmumu.R.id.height_container);
        if (view_height_container != null) {
            view_height_container.setOnClickListener(new CompleteInfoClickListener4(this));
        }
        View view_weight_container = hasViews.findViewById(com.example.beautifulmumu.R.id.weight_container);
        if (view_weight_container != null) {
            view_weight_container.setOnClickListener(new CompleteInfoClickListener5(this));
        }
        View view_btnStart = hasViews.findViewById(com.example.beautifulmumu.R.id.btnStart);
        if (view_btnStart != null) {
            view_btnStart.setOnClickListener(new CompleteInfoClickListener6(this));
        }
        // Runs after all six lookups, so setupViews sees the listeners already attached.
        setupViews();
    }

    /**
     * intent, context and lastOptions come from ActivityIntentBuilder. The class passed to super
     * is this subclass, so the started screen gets the wiring above.
     */
    public static class CompleteInfoIntentBuilder extends ActivityIntentBuilder<CompleteInfoIntentBuilder> {

        private Fragment fragment;

        public CompleteInfoIntentBuilder(Context context) {
            super(context, CompleteInfoActivity_.class);
        }

        public CompleteInfoIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CompleteInfoActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the result goes to the fragment's onActivityResult. With an
            // Activity context, ActivityCompat also passes lastOptions. Any other Context has no
            // caller to take a result, so the plain start drops requestCode.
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

    /**
     * Lets the static onCreateBody reach the base onCreate, because a static method cannot call
     * through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static final Object onCreateAroundAdvice(CompleteInfoActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The declaring type name of the join point's signature,
        // com.bm.ui.login.CompleteInfoActivity_ here, heads both log lines.
        String  signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // 按调用深度缩进
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        // The indent is taken before the increment, so an onCreate tracked while this one runs
        // gets one more level. The counter is lowered again after the body.
        CreateTrackAspect.depth++;

        // @Before
        Date dtStart = new Date();
        Debugger.printLevel("CreateTrackAspect",   String.format("%s%s onCreate before call@%s",indent, signature, DateUtils.formatDateTimeMillisAlt(dtStart)), 6);

        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);

        // @After
        Date dtEnd = new Date();
        // The elapsed time is the difference between the two Date readings in milliseconds. For
        // example, a start at ...000 and an end at ...125 logs 125.
        Debugger.printLevel("CreateTrackAspect",   String.format("%s%s onCreate called@%s, 耗时:%d毫秒",indent, signature, DateUtils.formatDateTimeMillisAlt(dtEnd),dtEnd.getTime() - dtStart.getTime()), 6);

        CreateTrackAspect.depth--;
        // onCreate ignores this return value.
        return null;
    }
    private static final void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CompleteInfoActivity_.java", CompleteInfoActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.login.CompleteInfoActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }
    static {
        // Runs at class load, before any onCreate can read onCreateStaticPart.
        initStaticPart();
    }

}
