/*
 * Wraps the category screen so that its creation is timed and logged, a presenter is created
 * before the superclass setup runs, and callers get a fluent intent builder. onCreate passes
 * through traceOnCreate to invokeOnCreate. That method installs this instance's notifier,
 * registers the activity, assigns categoryService, runs the superclass onCreate and restores the
 * previous notifier. Any setContentView then fires onViewChanged, which binds the empty view,
 * list, refresh layout and back button before calling initViews and init. Requests to show or hide
 * the empty view are handed to a main-thread handler as runnables.
 */
package com.bm.ui.vip;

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
import com.bm.presentation.combo.ComboServicePresenterFactoryImpl;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class VipCategoryActivity_
    extends VipCategoryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that is current only during invokeOnCreate and is fired by each
     * setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so posted runnables execute on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Created once when the class loads; every onCreate builds its join point from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VipCategoryActivity_.java", VipCategoryActivity_.class);
        // traceOnCreate later prints the declaring type held in this method signature.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.vip.VipCategoryActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Entry points for the posted runnables to reach the superclass implementations.
    static void callSuperShowEmptyView(VipCategoryActivity_ activity) {
        activity.superShowEmptyView();
    }

    static void callSuperHideEmptyView(VipCategoryActivity_ activity) {
        activity.superHideEmptyView();
    }

    /**
     * Reads the indent at the current shared depth, raises depth for the duration of the call and
     * lowers it after. A traced onCreate nested inside therefore logs one step deeper. Elapsed
     * time is the end timestamp minus the start, so 2000 and 2015 milliseconds log 15.
     */
    private static final Object traceOnCreate(final VipCategoryActivity_ activity, final Bundle savedInstanceState, final JoinPoint joinPoint, final CreateTrackAspect aspect, final ProceedingJoinPoint proceedingJoinPoint) {
        String methodFullName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date now = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodFullName, DateUtils.formatDateTimeMillisAlt(now)), 6);
        // The real creation sits between the two timestamps, so presenter creation and any binding
        // triggered by the superclass onCreate count toward the logged time.
        activity.invokeOnCreate(savedInstanceState, proceedingJoinPoint);
        Date then = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodFullName, DateUtils.formatDateTimeMillisAlt(then), then.getTime() - now.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void invokeOnCreate(Bundle savedInstanceState, final JoinPoint joinPoint) {
        // Registration has to happen while this notifier is current, because
        // registerOnViewChangedListener adds to the current one. Afterwards the earlier notifier
        // is put back.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // categoryService is set before super.onCreate, so it exists by the time onViewChanged
        // runs init.
        categoryService = ComboServicePresenterFactoryImpl.create(this);
    }

    /**
     * Content is set by the superclass first and the notification follows, so onViewChanged finds
     * the new views; a repeated call binds and initializes again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static VipCategoryActivity_.VipCategoryIntentBuilder intent(Context context) {
        return new VipCategoryActivity_.VipCategoryIntentBuilder(context);
    }

    public static VipCategoryActivity_.VipCategoryIntentBuilder intent(Fragment supportFragment) {
        return new VipCategoryActivity_.VipCategoryIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the first back key press (code 4) triggers onBackPressed; the event
        // then reaches the superclass anyway.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id absent from the layout, and only the back button is
        // checked for null. initViews and init follow the lookups.
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back!= null) {
            view_baseheader_back.setOnClickListener(new CategoryClickListener(this));
        }
        initViews();
        init();
    }

    @Override
    public void showEmptyView() {
        // The superclass change is deferred to the UI thread through the handler and happens after
        // this call returns.
        handler_.post(new CategoryLoadRunnable(this));
    }

    @Override
    public void hideEmptyView() {
        handler_.post(new CategoryRefreshRunnable(this));
    }

    public static class VipCategoryIntentBuilder
        extends ActivityIntentBuilder<VipCategoryActivity_.VipCategoryIntentBuilder>
    {

        private Fragment fragment_;

        public VipCategoryIntentBuilder(Context context) {
            super(context, VipCategoryActivity_.class);
        }

        public VipCategoryIntentBuilder(Fragment fragment) {
            // The fragment's host activity serves as the context; the fragment is kept so results
            // return to it.
            super(fragment.getActivity(), VipCategoryActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Results go to a stored fragment first, else to an Activity context with the
            // builder's last options. A non-Activity context falls back to startActivity, losing
            // requestCode.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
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
     * Call the superclass versions directly, bypassing the posting overrides. The static callSuper
     * methods reach them.
     */
    private void superShowEmptyView() {
        super.showEmptyView();
    }

    private void superHideEmptyView() {
        super.hideEmptyView();
    }

}
