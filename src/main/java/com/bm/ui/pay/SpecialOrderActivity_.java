/*
 * Times the order screen's onCreate and binds its pager views once the layout is set. onCreate
 * hands a JoinPoint to traceOnCreate, which logs before and after createWithNotifier and adjusts
 * the shared CreateTrackAspect depth around it. createWithNotifier registers this activity on its
 * own notifier, runs the base onCreate and sets layout_act_myorders; the resulting onViewChanged
 * finds the pager and tab indicator and calls initTabs.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialOrderActivity_ extends SpecialOrderActivity implements HasViews, OnViewChangedListener {
    /**
     * Built once by the static initializer and reused for every onCreate call of this class.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * This activity's own notifier; it is current only during registration in createWithNotifier.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SpecialOrderActivity_.java", SpecialOrderActivity_.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.SpecialOrderActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(SpecialOrderActivity_.joinPoint, this, this, savedInstanceState);
        SpecialOrderActivity_.traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Logs before and after the generated onCreate, together with the time it took.
    private static final Object traceOnCreate(SpecialOrderActivity_ target, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
        String sigName = pjp.getSignature().getDeclaringTypeName();
        // Indent is computed before the depth rises, so nested creates log one step further in.
        String blank = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = (CreateTrackAspect.depth + 1);
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(date)}), 6);
        target.createWithNotifier(target, savedInstanceState, pjp);
        Date finishedDate = new Date();
        // The duration is the gap between the two Date readings in milliseconds: 500 and 512 give
        // 12.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(finishedDate), Long.valueOf(finishedDate.getTime() - date.getTime())}), 6);
        // Brings the shared depth back so later top-level creates start at the same indent.
        CreateTrackAspect.depth = (CreateTrackAspect.depth - 1);
        return null;
    }

    private void createWithNotifier(SpecialOrderActivity_ target, Bundle savedInstanceState, JoinPoint jp) {
        // Registration must happen while this notifier is current, or the listener would go to
        // whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.viewChangedNotifier_);
        target.registerAndInjectBean(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the base onCreate fires onViewChanged only once that method has
        // returned.
        target.setContentView(R.layout.layout_act_myorders);
    }

    private void registerAndInjectBean(Bundle savedInstanceState) {
        // Registers the listener and nothing else; this screen takes no injected fields or extras.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call notifies again, so the pager fields are rebound and initTabs
        // runs again.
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
        // Only below SDK level 5 and only on the first event of a back press; the base handler
        // still receives the key.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // There are no null checks, so initTabs receives whatever findViewById returned for these
        // ids.
        this.viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        this.tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        initTabs();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private android.support.v4.app.Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, SpecialOrderActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            // The fragment's activity serves as context, so the fragment must already be attached.
            super(fragment.getActivity(), SpecialOrderActivity_.class);
            this.fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A stored fragment takes precedence, so its onActivityResult receives the result.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else {
                if ((this.context instanceof Activity)) {
                    android.support.v4.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
                    return;
                }
                // For a non-activity context the request code is dropped and the start is a plain
                // one.
                this.context.startActivity(this.intent);
            }
        }
    }
}
