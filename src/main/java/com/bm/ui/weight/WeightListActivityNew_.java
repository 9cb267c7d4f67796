/*
 * Subclass of WeightListActivityNew that creates its presenter, binds the refresh layout, list and
 * empty view, and logs onCreate timing. onCreate runs invokeOnCreate inside onCreateAspect, which
 * logs through Debugger before and after the call with the elapsed milliseconds. invokeOnCreate
 * registers the activity on its own notifier and creates presenterBean before the base onCreate,
 * then restores the previous notifier. No layout is set here, so onViewChanged runs only when a
 * setContentView overload is called. showEmptyView and hideEmptyView defer their work to the
 * main-thread handler, while the static callSuper helpers reach the base versions.
 */
package com.bm.ui.weight;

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
import com.bm.presentation.contact.ContextWeightPresenter;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.CircleRefreshLayout;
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

public final class WeightListActivityNew_ extends WeightListActivityNew
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread after the current
     * message, whichever thread called show or hide.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static
    {
        bindLoading();
    }

    /**
     * Builds the onCreate join point once at class load; bindLoading does nothing else.
     */
    private static void bindLoading() {
        Factory factory = new Factory("WeightListActivityNew_.java", WeightListActivityNew_.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onCreate", "com.bm.ui.weight.WeightListActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        onCreateAspect(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint)joinPoint);

    }

    /**
     * Package-level entry points that run the base class's showEmptyView and hideEmptyView, which
     * the overrides below do not call directly.
     */
    static void callSuperShowEmptyView(WeightListActivityNew_ activity) {
        activity.super$showEmptyView();
    }

    static void callSuperHideEmptyView(WeightListActivityNew_ activity) {
        activity.super$hideEmptyView();
    }

    private static final Object onCreateAspect(WeightListActivityNew_ akp, Bundle bundle, JoinPoint joinPoint,
                                               CreateTrackAspect aspect, ProceedingJoinPoint pjp)
    {
        String clazzName = pjp.getSignature().getDeclaringTypeName();
        // Indentation comes from depth before it is raised, and depth is lowered after the closing
        // log, so a nested onCreate indents one level more.
        String indentation = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentation, clazzName, DateUtils.formatDateTimeMillisAlt(start)), 6);
        invokeOnCreate(akp, bundle, pjp);

        Date end = new Date();
        // Elapsed milliseconds are end minus start; readings of 5000 and 5120 log 120.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentation, clazzName, DateUtils.formatDateTimeMillisAlt(end), end.getTime() - start.getTime()), 6);

        CreateTrackAspect.depth--;
        return null;
    }


    private static final void invokeOnCreate(WeightListActivityNew_ act, Bundle savedInstanceState, JoinPoint joinPoint)
    {
        // While act.notifier is current, the registration in registerListener attaches this
        // activity to it; the old notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(act.notifier);
        act.registerListener(savedInstanceState);
        act.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * presenterBean is created before super.onCreate, so it already exists while the base onCreate
     * runs.
     */
    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenterBean = ContextWeightPresenter.create(this);
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Reach the superclass implementations that the overrides below replace with posted runnables.
     */
    void super$showEmptyView() {
        super.showEmptyView();
    }

    void super$hideEmptyView() {
        super.hideEmptyView();
    }

    /**
     * Fires the notifier after the content is set, so onViewChanged binds views from the new
     * layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static WeightListActivityIntentBuilder intent(Context context) {
        return new WeightListActivityIntentBuilder(context);
    }

    public static WeightListActivityIntentBuilder intent(Fragment supportFragment) {
        return new WeightListActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Under SDK 5, a non-repeated back press calls onBackPressed; super.onKeyDown still
        // decides the return value.
        if (SdkVersionHelper.getSdkInt()<5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            } 
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are assigned before super.initViews and init run, so both can use them; the back
        // listener is set only if that view exists.
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        emptyView = hasViews.findViewById(R.id.tipsView);
        View view = hasViews.findViewById(R.id.baseheader_back);
        if (view!= null) {
            view.setOnClickListener(new ListClickListener(this));
        }
        super.initViews();
        init();
    }

    /**
     * Posts a ListReloadRunnable to the handler instead of showing the empty view at once.
     */
    @Override
    public void showEmptyView() {
        handler.post(new ListReloadRunnable(this));
    }

    /**
     * Posts a ListLoadRunnable to the handler rather than hiding the empty view inline.
     */
    @Override
    public void hideEmptyView() {
        handler.post(new ListLoadRunnable(this));
    }

    /**
     * Builder with no extras; it only chooses how to start this activity.
     */
    public static class WeightListActivityIntentBuilder
        extends ActivityIntentBuilder<WeightListActivityIntentBuilder>
    {

        private Fragment fragment;

        public WeightListActivityIntentBuilder(Context context) {
            super(context, WeightListActivityNew_.class);
        }

        public WeightListActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), WeightListActivityNew_.class);
            this.fragment = fragment;
        }

        /**
         * A builder made from a Fragment starts through that Fragment; otherwise an Activity
         * context starts with lastOptions, and any other context just starts, ignoring
         * requestCode.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity){
                    ActivityCompat.startActivityForResult(((Activity) context), this.intent, requestCode, lastOptions);
                } else{
                    context.startActivity(this.intent);
                }
            }
        }
    }

}
