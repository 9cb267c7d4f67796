/*
 * Extends the plugin list screen with onCreate timing, view binding and main-thread posting.
 * onCreate builds an AspectJ join point and runs aroundOnCreate, which logs before and after; in
 * between, the presenter is created and the superclass onCreate runs while this activity's
 * notifier is the current one. Whenever a setContentView overload runs, the notifier calls
 * onViewChanged, which finds the refresh layout, empty view and list, wires the back button, then
 * runs initViews and initPluginViews. showEmptyView and hideEmptyView post to a main-looper
 * handler instead of acting at once.
 */
package com.bm.ui.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.splash.SplashPresenterImpl;
import com.dalneto.ui.components.CircleRefreshLayout;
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

public final class PluginListActivity_ extends PluginListBaseActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity's registration during onCreate and is notified by every
     * setContentView overload, which is what triggers view binding.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Static description of onCreate(Bundle), filled once by the static initializer and used to
     * build a fresh join point on each onCreate call.
     */
    private static JoinPoint.StaticPart methodJoinPoint = null;
    /**
     * Bound to the main looper in the constructor, so runnables posted by showEmptyView and
     * hideEmptyView run on the UI thread.
     */
    private Handler handler;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PluginListActivity_.java", PluginListActivity_.class);
        methodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.plugin.PluginListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    public PluginListActivity_() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, savedInstanceState);
        CreateTrackAspect aspectOf = CreateTrackAspect.getInstance();
        aroundOnCreate(this, savedInstanceState, joinPoint, aspectOf, (ProceedingJoinPoint) joinPoint);
    }

    // lets the posted runnables reach the superclass implementations
    static void callSuperShowEmptyView(PluginListActivity_ activity) {
        activity.superShowEmptyView();
    }

    static void callSuperHideEmptyView(PluginListActivity_ activity) {
        activity.superHideEmptyView();
    }

    private static final void initAfterCreate(PluginListActivity_ target, Bundle savedInstanceState, JoinPoint proceedingJoinPoint) {
        // Making this notifier current lets initPresenter's registration land on it; the previous
        // one is put back so objects created later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.viewChangedNotifier);
        // The presenter is created before super.onCreate, so it already exists if view binding
        // reached from the superclass leads to initPluginViews.
        target.initPresenter(savedInstanceState);
        target.callSuperOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static final Object aroundOnCreate(PluginListActivity_ target, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String tag = "CreateTrackAspect";
        // The indent is taken from depth before it is raised, so an onCreate nested inside another
        // logs one level deeper; depth drops again after the call.
        String str = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date now = new Date();

        Debugger.printLevel(tag, String.format("%s%s onCreate before call@%s", str, methodName, DateUtils.formatDateTimeMillis(now)), 6);
        initAfterCreate(target, savedInstanceState, proceedingJoinPoint);
        Date now2 = new Date();
        // Elapsed time is the difference of the two timestamps in milliseconds: getTime values
        // 1000 and 1045 log 45.
        Debugger.printLevel(tag, String.format("%s%s onCreate called@%s, 耗时:%d毫秒", str, methodName, DateUtils.formatDateTimeMillis(now2), Long.valueOf(now2.getTime() - now.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void initPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = SplashPresenterImpl.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged find views in the new layout;
        // all three overloads follow this order.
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

    public static PluginListActivityBuilder intentBuilder(Context context) {
        return new PluginListActivityBuilder(context);
    }

    public static PluginListActivityBuilder intentBuilder(Fragment supportFragment) {
        return new PluginListActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 is KeyEvent.KEYCODE_BACK; only below SDK level 5 and on a non-repeated press
        // is onBackPressed called here, and super.onKeyDown runs in every case.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned without null checks, so a layout lacking one of these ids leaves
        // that field null; only the back view is guarded.
        refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.mRecyclerView);
        View view = hasViews.findViewById(R.id.baseheader_back);
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        initViews();
        initPluginViews();
    }

    @Override
    public void showEmptyView() {
        // Posting moves the superclass call to the main thread even from a background thread, and
        // a call made on the main thread also runs later rather than inline.
        handler.post(new RefreshRunnable(this));
    }

    @Override
    public void hideEmptyView() {
        handler.post(new ReloadRunnable(this));
    }

    public static class PluginListActivityBuilder extends ActivityIntentBuilder<PluginListActivityBuilder> {
        private Fragment fragment;

        public PluginListActivityBuilder(Context context) {
            super(context, PluginListActivity_.class);
        }

        public PluginListActivityBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment should be
            // attached when this constructor runs.
            super(fragment.getActivity(), PluginListActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment, when given, starts the activity so the result returns to it; otherwise
            // an Activity context starts it with the stored options; a plain Context cannot
            // receive a result, so the request code is dropped.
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
     * Reached from RefreshRunnable through callSuperShowEmptyView, skipping this class's posting
     * override.
     */
    private void superShowEmptyView() {
        super.showEmptyView();
    }

    private void superHideEmptyView() {
        super.hideEmptyView();
    }

    /**
     * Gives the static initAfterCreate a way to run the superclass onCreate, which a static method
     * cannot reach with super.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
