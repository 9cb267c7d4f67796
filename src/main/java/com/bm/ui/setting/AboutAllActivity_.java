/*
 * Extends the about-all screen with onCreate timing and view binding. onCreate goes through
 * aroundOnCreate, which logs the start and the elapsed time around initAfterCreate; that registers
 * the activity on its own notifier, runs the superclass onCreate and then sets the about-all
 * layout. The setContentView override notifies, so onViewChanged binds the version text, root view
 * and check-version button, attaches click listeners to the views present and calls initViews, all
 * before onCreate returns. The nested builder starts the activity from a context or a support
 * fragment.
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
import android.widget.TextView;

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

public final class AboutAllActivity_
        extends AboutAllBaseActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity's registration during onCreate and is notified by every
     * setContentView overload, triggering onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Static signature of onCreate(Bundle), set once in the static initializer; each onCreate
     * builds its own join point from it.
     */
    private static JoinPoint.StaticPart methodJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AboutAllActivity_.java", AboutAllActivity_.class);
        methodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.setting.AboutAllActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, savedInstanceState);
        CreateTrackAspect aspectOf = CreateTrackAspect.getInstance();
        aroundOnCreate(this, savedInstanceState, joinPoint, aspectOf, (ProceedingJoinPoint) joinPoint);
    }

    private static final void initAfterCreate(AboutAllActivity_ target, Bundle savedInstanceState, JoinPoint proceedingJoinPoint) {
        // Swapping in this notifier makes initListener register on it; the previous one is
        // restored afterwards, and binding still works because setContentView notifies the
        // instance field directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.onViewChangedNotifier_);
        target.initListener(savedInstanceState);
        target.callSuperOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so none of the bound fields exist while the
        // superclass onCreate runs.
        target.setContentView(R.layout.layout_act_aboutall);
    }

    private static final Object aroundOnCreate(AboutAllActivity_ target, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String tag = "CreateTrackAspect";
        // The indent comes from depth before it is raised, so a nested onCreate logs one level
        // deeper; depth is lowered once the call returns.
        String str = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date now = new Date();

        Debugger.printLevel(tag, String.format("%s%s onCreate before call@%s", str, methodName, DateUtils.formatDateTimeMillis(now)), 6);
        initAfterCreate(target, savedInstanceState, proceedingJoinPoint);
        Date now2 = new Date();
        // Elapsed milliseconds are the timestamp difference: getTime values 500 and 620 log 120.
        Debugger.printLevel(tag, String.format("%s%s onCreate called@%s, 耗时:%d毫秒", str, methodName, DateUtils.formatDateTimeMillis(now2), Long.valueOf(now2.getTime() - now.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void initListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged see the new layout; all three
        // overloads keep this order.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutAllActivityBuilder intentBuilder(Context context) {
        return new AboutAllActivityBuilder(context);
    }

    public static AboutAllActivityBuilder intentBuilder(Fragment supportFragment) {
        return new AboutAllActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 and on a non-repeated back press is onBackPressed called here;
        // the key always reaches super.onKeyDown too.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // versionText and rootView are assigned without null checks, unlike the clickable views
        // that follow.
        versionText = (TextView) hasViews.findViewById(R.id.version);
        rootView = hasViews.findViewById(R.id.root);
        checkVersionButton = hasViews.findViewById(R.id.about_c_checkversion);
        // Each optional view gets its own listener class holding this activity; a view missing
        // from the layout is skipped without error.
        View view = hasViews.findViewById(R.id.baseheader_back);
        if (view != null) {
            view.setOnClickListener(new AboutAllClickListener1(this));
        }
        View view2 = hasViews.findViewById(R.id.about_c_introduction);
        if (view2 != null) {
            view2.setOnClickListener(new AboutAllClickListener2(this));
        }
        // checkVersionButton is null when the layout lacks about_c_checkversion; in that case no
        // listener is attached.
        if (checkVersionButton != null) {
            checkVersionButton.setOnClickListener(new AboutAllClickListener3(this));
        }
        View view5 = hasViews.findViewById(R.id.about_c_protocol);
        if (view5 != null) {
            view5.setOnClickListener(new AboutAllClickListener4(this));
        }
        View view6 = hasViews.findViewById(R.id.to_pingfen);
        if (view6 != null) {
            view6.setOnClickListener(new AboutAllClickListener5(this));
        }
        // initViews runs last, after every field has been bound and every listener attached.
        initViews();
    }

    public static class AboutAllActivityBuilder extends ActivityIntentBuilder<AboutAllActivityBuilder> {

        private Fragment fragment;

        public AboutAllActivityBuilder(Context context) {
            super(context, AboutAllActivity_.class);
        }

        public AboutAllActivityBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment should be
            // attached when this constructor runs.
            super(fragment.getActivity(), AboutAllActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment, when given, receives the result; otherwise an Activity context starts it
            // with the stored options; a plain Context just starts the activity and ignores the
            // request code.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }

    }

    /**
     * Lets the static initAfterCreate reach the superclass onCreate, which cannot be called with
     * super from a static method.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
