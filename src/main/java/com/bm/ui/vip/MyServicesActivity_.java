/*
 * Wraps the order list screen so that its creation is timed and logged, a presenter exists before
 * the superclass setup runs, and callers get a fluent intent builder. onCreate goes through
 * traceOnCreate, which logs around invokeOnCreate. That method installs this instance's notifier,
 * registers the activity as its listener, creates orderService, runs the superclass onCreate and
 * restores the previous notifier. Each setContentView then fires onViewChanged, which binds the
 * list, empty view, refresh layout and back button and then calls initViews and init. Requests to
 * show or hide the empty view are posted to a main-thread handler.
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
import com.bm.presentation.combo.ServiceCategoryPresenterImpl;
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

public final class MyServicesActivity_
    extends OrderListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It is current only during invokeOnCreate, and the content-view
     * overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so posted view work runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Join point description built once at class load and reused by every onCreate call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyServicesActivity_.java", MyServicesActivity_.class);
        // traceOnCreate prints the declaring type recorded in this signature.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.vip.MyServicesActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Entry points for the posted runnables to reach the superclass implementations.
    static void callSuperHideEmptyView(MyServicesActivity_ activity) {
        activity.superHideEmptyView();
    }

    static void callSuperShowEmptyView(MyServicesActivity_ activity) {
        activity.superShowEmptyView();
    }

    /**
     * The indent comes from the shared depth before it is raised, so a nested traced onCreate logs
     * one level deeper; depth drops back afterwards. The logged duration is the difference of two
     * millisecond timestamps, so 500 and 530 give 30.
     */
    private static final Object traceOnCreate(final MyServicesActivity_ activity, final Bundle savedInstanceState, final JoinPoint joinPoint, final CreateTrackAspect aspect, final ProceedingJoinPoint proceedingJoinPoint) {
        String methodFullName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date now = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodFullName, DateUtils.formatDateTimeMillisAlt(now)), 6);
        activity.invokeOnCreate(savedInstanceState, proceedingJoinPoint);
        Date then = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodFullName, DateUtils.formatDateTimeMillisAlt(then), then.getTime() - now.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * Swaps in this instance's notifier so that registerListener registers on it, runs the
     * superclass onCreate, then restores the notifier that was current before.
     */
    private void invokeOnCreate(Bundle savedInstanceState, final JoinPoint joinPoint) {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so orderService is already set when setContentView leads
        // to onViewChanged and init.
        orderService = ServiceCategoryPresenterImpl.create(this);
    }

    /**
     * Each overload lets the superclass set the content and then notifies. Repeated calls rebind
     * the views and rerun initViews and init.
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

    public static MyServicesActivity_.MyServicesIntentBuilder intent(Context context) {
        return new MyServicesActivity_.MyServicesIntentBuilder(context);
    }

    public static MyServicesActivity_.MyServicesIntentBuilder intent(Fragment supportFragment) {
        return new MyServicesActivity_.MyServicesIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the first press of the back key (code 4) goes to onBackPressed. The
        // superclass still receives the event afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout leave null fields, and only the back button is null-checked.
        // initViews and init run after all lookups.
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        emptyView = hasViews.findViewById(R.id.tipsView);
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back!= null) {
            view_baseheader_back.setOnClickListener(new MyServicesClickListener(this));
        }
        initViews();
        init();
    }

    @Override
    public void hideEmptyView() {
        // Posted instead of run inline, so the change happens later on the UI thread whichever
        // thread calls it.
        handler_.post(new MyServicesHideEmptyRunnable(this));
    }

    @Override
    public void showEmptyView() {
        handler_.post(new MyServicesShowEmptyRunnable(this));
    }

    public static class MyServicesIntentBuilder
        extends ActivityIntentBuilder<MyServicesActivity_.MyServicesIntentBuilder>
    {

        private Fragment fragment_;

        public MyServicesIntentBuilder(Context context) {
            super(context, MyServicesActivity_.class);
        }

        public MyServicesIntentBuilder(Fragment fragment) {
            // Takes the fragment's host activity as context and keeps the fragment for result
            // routing.
            super(fragment.getActivity(), MyServicesActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The result goes to the fragment if one is stored, else to an Activity context
            // through ActivityCompat. Any other context starts with plain startActivity, which
            // drops requestCode.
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
     * Package-private direct calls to the superclass versions that skip the posting overrides.
     * They are used through the static callSuper methods.
     */
    void superHideEmptyView() {
        super.hideEmptyView();
    }

    void superShowEmptyView() {
        super.showEmptyView();
    }

}
