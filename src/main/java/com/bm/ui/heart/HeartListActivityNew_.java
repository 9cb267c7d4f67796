/*
 * Concrete activity for HeartListActivityNew that creates its presenter, binds its list views and
 * back button, and logs onCreate timing through CreateTrackAspect. onCreate builds a join point
 * from onCreateStaticPart, which the static block sets, and calls aroundOnCreate, which logs
 * around performOnCreate. performOnCreate creates the presenter before super.onCreate. Whenever
 * content is set, the notifier calls onViewChanged, which binds the views and then runs initViews
 * and initViews6. Empty-view changes are posted to the main thread, so they can be requested from
 * any thread.
 */
package com.bm.ui.heart;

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
import com.bm.presentation.contact.PageListPresenterImpl;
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

public final class HeartListActivityNew_
        extends HeartListActivityNew
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint =
                Factory.makeJP(HeartListActivityNew_.onCreateStaticPart, this, this, savedInstanceState);
        aroundOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Tracking advice woven around onCreate: logs the call start and the elapsed time.
    private static final Object aroundOnCreate(HeartListActivityNew_ activity, Bundle savedInstanceState, JoinPoint joinPoint,
                                               CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String name = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // depth rises for the call, so nested tracked onCreate calls log with a deeper indent, and
        // falls again once it returns.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indent, name, DateUtils.formatDateTime(start)), 6);
        activity.performOnCreate(savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds; a start at 1000 and an end at 1250 log
        // 250.
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, name, DateUtils.formatDateTime(end),
                Long.valueOf(end.getTime() - start.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void performOnCreate(Bundle savedInstanceState, JoinPoint aj_tjp_0) {
        // This activity's notifier is active only while initialize and super.onCreate run, so
        // listeners registered there attach to it before the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // No layout is set here; onViewChanged fires only once one of the setContentView overrides
        // runs.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter exists before super.onCreate, so code reached from it can use it.
        presenter = PageListPresenterImpl.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every form of setContentView notifies the listeners, so the views are bound whichever
        // form is used.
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

    public static HeartListIntentBuilder intent(Context context) {
        return new HeartListIntentBuilder(context);
    }

    public static HeartListIntentBuilder intent(Fragment fragment) {
        return new HeartListIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first back press is turned into onBackPressed explicitly, and the
        // event still reaches the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        emptyView = hasViews.findViewById(R.id.tipsView);
        // The back button is optional in the layout; without it, no click listener is set.
        View backView = hasViews.findViewById(R.id.baseheader_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    findRootView(view);
                }
            });
        }
        // initViews and initViews6 run only after every field above is bound.
        initViews();
        initViews6();
    }

    public static class HeartListIntentBuilder
            extends ActivityIntentBuilder<HeartListIntentBuilder> {
        private Fragment fragment_;

        public HeartListIntentBuilder(Context context) {
            super(context, HeartListActivityNew_.class);
        }

        public HeartListIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), HeartListActivityNew_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment gets the result if one was given, and an Activity context gets it through
            // ActivityCompat with any stored options. Any other context just starts the screen,
            // and the request code is dropped.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }

    }

    /**
     * Must stay above the static block, because static initializers run in text order and a null
     * assignment placed later would erase the value bindRefreshing sets.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static {
        bindRefreshing();
    }


    /**
     * Posting defers the superclass call until after this method returns and after runnables
     * already queued. showEmptyView posts to the same handler, so the two take effect in call
     * order.
     */
    @Override
    public void hideEmptyView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HeartListActivityNew_.super.hideEmptyView();
            }
        });
    }

    @Override
    public void showEmptyView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HeartListActivityNew_.super.showEmptyView();
            }
        });
    }

    /**
     * Fills onCreateStaticPart, which onCreate passes to makeJP.
     */
    private static void bindRefreshing() {
        Factory factory = new Factory("HeartListActivityNew_.java", HeartListActivityNew_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.heart.HeartListActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }
}
