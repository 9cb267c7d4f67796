/*
 * Extends the notification activity so its creation is timed and logged, its list views are bound
 * once a layout is set, and a stage number from the launch intent reaches the stage field.
 * onCreate wraps itself in a join point and calls traceOnCreate, which logs around
 * callSuperOnCreate. That method installs this activity's notifier and, while it is current,
 * registers the activity, creates the presenter through BabyPlanBinder and reads the extras, then
 * runs the superclass onCreate. setContentView then fires onViewChanged, which binds the views and
 * runs initViews and afterViews. refresh and hideEmptyView post work to a main-thread handler, and
 * a nested builder creates launch intents carrying the stage.
 */
package com.bm.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.bm.presentation.babyplan.BabyPlanBinder;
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

/**
 * As HasViews it is the source the notifier passes to onViewChanged; as OnViewChangedListener it
 * receives that callback.
 */
public final class BabyPlanNotificationActivity_
        extends BabyPlanNotificationActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Same key is written by the builder's stage method and read by readStageFromIntent_, so both
     * sides must agree.
     */
    public static final String STAGE = "stage";
    /**
     * Built once in the static initializer and shared by every onCreate join point of this class.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Owned by this instance; fired by each setContentView override, and the target of the
     * registration in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper so posted runnables run on the UI thread even when the caller is on
     * another thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory(
                "BabyPlanNotificationActivity_.java", BabyPlanNotificationActivity_.class);
        joinPointStaticPart = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
                        "com.bm.ui.notification.BabyPlanNotificationActivity_",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 42);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each call gets its own join point holding this activity as this and target and the
        // bundle as the argument.
        JoinPoint join_point = Factory.makeJP(joinPointStaticPart, this, this,
                savedInstanceState);
        BabyPlanNotificationActivity_.traceOnCreate(this, savedInstanceState, join_point,
                CreateTrackAspect.getInstance(), (ProceedingJoinPoint) join_point);
    }

    /**
     * Lets package code reach the superclass refresh, hidden by the override below, via
     * super$refresh.
     */
    static void callSuperRefresh(BabyPlanNotificationActivity_ activity) {
        activity.super$refresh();
    }

    /**
     * Lets package code reach the superclass hideEmptyView, also overridden here, via
     * super$reload.
     */
    static void callSuperReload(BabyPlanNotificationActivity_ activity) {
        activity.super$reload();
    }

    /**
     * Logs the start time and duration of the original onCreate.
     */
    private final static Object traceOnCreate(BabyPlanNotificationActivity_ arguments,
                                              Bundle savedInstanceState, JoinPoint joinPoint,
                                              CreateTrackAspect aspectOf, ProceedingJoinPoint point) {
        String opeName = point.getSignature().getDeclaringTypeName();
        // Indent is taken from the depth before it is raised; starting at depth 2, this call logs
        // with indentFor(aspectOf, 2) while nested traced calls see depth 3.
        String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date before = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                indent, opeName, DateUtils.formatDateTimeMillisAlt(before)), 6);
        arguments.callSuperOnCreate(savedInstanceState, point);
        Date end = new Date();
        // Difference of the two timestamps in milliseconds; 5000 ms before and 5040 ms after gives
        // 40.
        long timeSpan = end.getTime() - before.getTime();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, opeName,
                        DateUtils.formatDateTimeMillisAlt(end), timeSpan), 6);
        --CreateTrackAspect.depth;
        return null;
    }

    /**
     * Runs the original onCreate with this activity's view-change notifier installed.
     */
    private void callSuperOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        // The returned notifier is kept so it can be restored; until then registrations go to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // Runs before the superclass onCreate, so the presenter and stage exist before any of its
        // code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring here ends the window in which registrations attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Presenter is created by BabyPlanBinder.create with this activity and stored in the
        // inherited field.
        presenter = BabyPlanBinder.create(this);
        readStageFromIntent_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after super.setContentView ensures the layout is in place before onViewChanged
        // searches it; all three overloads use this order.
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

    public static BabyPlanNotificationActivity_.BabyPlanNotificationActivityIntentBuilder_ intent(Context context) {
        return new BabyPlanNotificationActivity_.BabyPlanNotificationActivityIntentBuilder_(context);
    }

    public static BabyPlanNotificationActivity_.BabyPlanNotificationActivityIntentBuilder_ intent(
            Fragment supportFragment) {
        return new BabyPlanNotificationActivity_.BabyPlanNotificationActivityIntentBuilder_(
                supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform levels below 5 a first, non-repeated back press calls onBackPressed itself;
        // super.onKeyDown still receives the event afterwards.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout give null fields; the back listener alone is guarded and
        // attached only if the view is found.
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        refreshLayout = ((CircleRefreshLayout) hasViews
                .findViewById(R.id.circleRefreshLayout));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new BabyPlanNotificationClickListener(this));
        }
        // Runs only after all fields are bound, so initViews and afterViews can use them.
        initViews();
        super.afterViews();
    }

    private void readStageFromIntent_() {
        // stage is overwritten only when extras exist and hold the key; a missing key keeps the
        // previous value.
        Bundle args_ = getIntent().getExtras();
        if (args_ != null) {
            if (args_.containsKey(STAGE)) {
                stage = args_.getInt(STAGE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading again after super.setIntent makes stage follow the replacement intent.
        super.setIntent(newIntent);
        readStageFromIntent_();
    }

    @Override
    public void refresh() {
        // Hands the work to the main-thread handler as a runnable instead of running it before
        // returning.
        handler_.post(new BabyPlanNotificationRefreshRunnable(this));
    }

    @Override
    public void hideEmptyView() {
        // The override posts a reload runnable instead of hiding the empty view directly, so the
        // change happens in a later main-thread message.
        handler_.post(new BabyPlanNotificationReloadRunnable(this));
    }

    /**
     * Self-typed builder: the generic parameter makes inherited methods such as extra return this
     * type, so stage can be chained.
     */
    public static class BabyPlanNotificationActivityIntentBuilder_
            extends ActivityIntentBuilder<BabyPlanNotificationActivity_.BabyPlanNotificationActivityIntentBuilder_> {

        private Fragment fragment_;

        public BabyPlanNotificationActivityIntentBuilder_(Context context) {
            super(context, BabyPlanNotificationActivity_.class);
        }

        public BabyPlanNotificationActivityIntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context and keeps the fragment for
            // startForResult.
            super(fragment.getActivity(), BabyPlanNotificationActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Routes through the fragment when present so the result reaches it; otherwise an
            // Activity context starts for a result with any stored options, and a plain context
            // starts with no request code and gets no result.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,
                            lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public BabyPlanNotificationActivity_.BabyPlanNotificationActivityIntentBuilder_ stage(
                int stage) {
            // Writes the stage under STAGE, which readStageFromIntent_ reads in the launched
            // activity.
            return super.extra(STAGE, stage);
        }
    }

    private void super$refresh() {
        super.refresh();
    }

    private void super$reload() {
        super.hideEmptyView();
    }
}
