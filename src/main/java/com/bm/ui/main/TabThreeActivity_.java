/*
 * Subclasses TabThreeActivity to wrap onCreate in timing logs and to wire views once a layout is
 * set. onCreate builds an AspectJ join point and passes it to traceOnCreate, which logs before and
 * after runOnCreate. runOnCreate installs this instance's notifier, registers the activity as a
 * view listener, creates the presenter, runs the parent onCreate, restores the previous notifier
 * and finally sets the layout. Each setContentView overload then fires onViewChanged, which looks
 * up the pager, indicator and clickable views and calls onSubmit. TabThreeIntentBuilder launches
 * the activity from a Context or a support Fragment.
 */
package com.bm.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.contact2.ContextContactListPresenter;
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

/**
 * Adds load-time tracing around onCreate. Each time the content view is set, it also binds views
 * and click listeners to the TabThreeActivity fields.
 */
public final class TabThreeActivity_ extends TabThreeActivity implements HasViews, OnViewChangedListener {
    /**
     * Static and built once in the static initializer below, so every instance shares the same
     * static part when it makes its per-call join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * One notifier per instance; it holds the listeners registered while runOnCreate has it
     * installed.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TabThreeActivity_.java", TabThreeActivity_.class);
        // Describes the public onCreate(Bundle) method of this class; the trailing number is
        // passed through as given.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.main.TabThreeActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) jp);
    }

    /**
     * The indent is computed from the current depth before depth is raised, so a nested traced
     * onCreate prints one level deeper, and depth is lowered again after the call. Always returns
     * null.
     */
    private static final Object traceOnCreate(TabThreeActivity_ target, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint pjp) {
        String className = pjp.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date d = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, className, DateUtils.formatDateTimeMillisAlt(d)), 6);
        target.runOnCreate(savedInstanceState, pjp);
        Date end = new Date();
        // The elapsed time is end minus start in milliseconds; for example, a start at 1000 ms and
        // an end at 1250 ms logs 250.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, className, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - d.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void runOnCreate(Bundle savedInstanceState, JoinPoint jp) {
        // While this instance's notifier is current, the registerOnViewChangedListener call in
        // initPresenter adds the activity to it. The previous notifier is put back before
        // setContentView so that other objects are not registered here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initPresenter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView notifies this instance's own notifier directly, so onViewChanged still
        // runs after the global notifier has been restored.
        setContentView(R.layout.layout_act_tabthree);
    }

    private void initPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before super.onCreate, so the presenter is already set while the parent onCreate
        // runs.
        presenter = ContextContactListPresenter.create(this);
    }

    /**
     * Each of the three overloads notifies after the parent sets the content, so the views exist
     * when onViewChanged looks them up.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Builds the intent from a Context; the Fragment overload below takes the fragment's activity
     * as its context.
     */
    public static TabThreeIntentBuilder intentBuilderFor(Context context) {
        return new TabThreeIntentBuilder(context);
    }

    public static TabThreeIntentBuilder intentBuilderFor(Fragment supportFragment) {
        return new TabThreeIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. Below SDK 5 a first, non-repeated press calls onBackPressed
        // directly, and the key is still passed to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These two fields are assigned even when the lookup returns null; only the click bindings
        // below are skipped for missing views.
        this.viewPager = (ViewPager) hasViews.findViewById(R.id.pager);
        this.indicator = (CirclePageIndicator) hasViews.findViewById(R.id.indicator);
        View view_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_back != null) {
            // Each listener takes this activity; a view missing from the layout simply gets no
            // listener.
            view_back.setOnClickListener(new DiscoveryClickListener1(this));
        }
        View view_movie = hasViews.findViewById(R.id.vMovie);
        if (view_movie != null) {
            view_movie.setOnClickListener(new DiscoveryClickListener2(this));
        }
        View view_check = hasViews.findViewById(R.id.vCheck);
        if (view_check != null) {
            view_check.setOnClickListener(new DiscoveryClickListener3(this));
        }
        View view_plan = hasViews.findViewById(R.id.vPlan);
        if (view_plan != null) {
            view_plan.setOnClickListener(new DiscoveryClickListener4(this));
        }
        View view_mall = hasViews.findViewById(R.id.vMall);
        if (view_mall != null) {
            view_mall.setOnClickListener(new DiscoveryClickListener5(this));
        }
        View view_baby = hasViews.findViewById(R.id.vBaby);
        if (view_baby != null) {
            view_baby.setOnClickListener(new TabThreeFirstClickListener(this));
        }
        View view_album = hasViews.findViewById(R.id.vAlbum);
        if (view_album != null) {
            view_album.setOnClickListener(new TabThreeSecondClickListener(this));
        }
        // Runs after every binding, and again on each later content change.
        onSubmit();
    }

    public static class TabThreeIntentBuilder extends ActivityIntentBuilder<TabThreeIntentBuilder> {
        private Fragment fragment_;

        public TabThreeIntentBuilder(Context context) {
            super(context, TabThreeActivity_.class);
        }

        public TabThreeIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TabThreeActivity_.class);
            this.fragment_ = fragment;
        }

        /**
         * A fragment takes priority so the result reaches the fragment's onActivityResult.
         * Otherwise an Activity context starts for a result with lastOptions, and any other
         * context starts with no result at all.
         */
        @Override
        public void startForResult(int requestCode) {
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
        }
    }
}
