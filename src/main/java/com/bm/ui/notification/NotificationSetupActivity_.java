/*
 * Extends the notification setup activity so its creation is timed and logged, a notification
 * model from the launch intent reaches the model field, and its header and setup controls get
 * click listeners once the layout is set. onCreate builds a join point for traceOnCreate, which
 * logs around callSuperOnCreate. That method installs this activity's notifier and, while it is
 * current, registers the activity, creates the presenter through ContextSummaryPresenter and reads
 * the extras, then runs the superclass onCreate, restores the notifier and sets the alarm layout,
 * which fires onViewChanged. setNotificationTitle is rerouted through a main-thread handler, and a
 * nested builder launches the activity with the model extra.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.babyplan.ContextSummaryPresenter;
import com.bm.presentation.model.IBabyPlanNotificationModel;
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

/**
 * HasViews lets the notifier hand it to onViewChanged as the view source; OnViewChangedListener
 * makes it the receiver of that callback.
 */
public final class NotificationSetupActivity_
        extends NotificationSetupActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Shared by the builder's model method, which writes the extra, and bindData, which reads it.
     */
    public static final String DATA = "data";
    /**
     * Built once in the static initializer and reused for the join point of each onCreate call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Per-instance notifier fired by the setContentView overrides; init_ registers this activity
     * on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so setNotificationTitle work runs on the UI thread regardless of the
     * calling thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory(
                "NotificationSetupActivity_.java", NotificationSetupActivity_.class);
        joinPointStaticPart = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
                        "com.bm.ui.notification.NotificationSetupActivity_",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 42);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each call creates a join point with this activity as this and target and the bundle as
        // the argument.
        JoinPoint join_point = Factory.makeJP(joinPointStaticPart, this, this,
                savedInstanceState);
        NotificationSetupActivity_.traceOnCreate(this, savedInstanceState, join_point,
                CreateTrackAspect.getInstance(), (ProceedingJoinPoint) join_point);
    }

    /**
     * Package-level route to the superclass setNotificationTitle, which the override below hides;
     * it calls through the private super$setNotificationTitle.
     */
    static void setNotificationTitle(NotificationSetupActivity_ activity, String title) {
        activity.super$setNotificationTitle(title);
    }

    /**
     * Logs the start time and duration of the original onCreate.
     */
    private final static Object traceOnCreate(NotificationSetupActivity_ arguments,
                                              Bundle savedInstanceState, JoinPoint joinPoint,
                                              CreateTrackAspect aspectOf, ProceedingJoinPoint point) {
        String opeName = point.getSignature().getDeclaringTypeName();
        // Indent comes from depth before it is raised; starting at 0, this call logs with
        // indentFor(aspectOf, 0), nested traced calls see depth 1, and depth returns to 0
        // afterwards.
        String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date before = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                indent, opeName, DateUtils.formatDateTimeMillisAlt(before)), 6);
        arguments.callSuperOnCreate(savedInstanceState, point);
        Date end = new Date();
        // Milliseconds between the snapshots; 3000 ms and 3120 ms give 120.
        long timeSpan = end.getTime() - before.getTime();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, opeName,
                        DateUtils.formatDateTimeMillisAlt(end), timeSpan), 6);
        --CreateTrackAspect.depth;
        return null;
    }

    /**
     * Runs the original onCreate with this activity's view-change notifier installed,
     * then sets the layout.
     */
    private void callSuperOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        // Keeps the previous notifier for restoring; in between, static registration targets
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // Presenter and model are in place before any superclass onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; onViewChanged still fires because
        // setContentView notifies onViewChangedNotifier_ directly, on which this activity
        // registered in init_.
        setContentView(R.layout.layout_act_babyplan_alarm);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = ContextSummaryPresenter.of(this);
        bindData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the superclass has set the layout means the views exist when
        // onViewChanged searches; all three overloads keep this order.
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

    public static NotificationSetupActivity_.NotificationSetupActivityIntentBuilder_ intent(Context context) {
        return new NotificationSetupActivity_.NotificationSetupActivityIntentBuilder_(context);
    }

    public static NotificationSetupActivity_.NotificationSetupActivityIntentBuilder_ intent(
            Fragment supportFragment) {
        return new NotificationSetupActivity_.NotificationSetupActivityIntentBuilder_(
                supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 a first, non-repeated back press calls onBackPressed directly;
        // the event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each of the four listeners is attached only if its id exists in the layout, so a layout
        // without one of them simply skips it.
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new NotificationSetupClickListener1(this));
        }
        View header_func = hasViews.findViewById(R.id.baseheader_func);
        if (header_func != null) {
            header_func.setOnClickListener(new NotificationSetupClickListener2(this));
        }
        View view_time_setup_container = hasViews.findViewById(R.id.time_setup_container);
        if (view_time_setup_container != null) {
            view_time_setup_container.setOnClickListener(new NotificationSetupClickListener3(this));
        }
        View view_circle_type = hasViews.findViewById(R.id.circle_type);
        if (view_circle_type != null) {
            view_circle_type.setOnClickListener(new NotificationSetupClickListener4(this));
        }
        // Called after all listeners are attached.
        super.initViews();
    }

    private void bindData() {
        // model is replaced only when extras exist and contain DATA; otherwise it keeps its
        // earlier value. A parcelable of another type under that key makes the cast throw
        // ClassCastException.
        Bundle args_ = getIntent().getExtras();
        if (args_ != null) {
            if (args_.containsKey(DATA)) {
                model = (IBabyPlanNotificationModel) args_.getParcelable(DATA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads after the intent is replaced, so model follows the newest intent that carries
        // DATA.
        super.setIntent(newIntent);
        bindData();
    }

    @Override
    public void setNotificationTitle(String title) {
        // Posts a task holding this activity and the title to the main-thread handler instead of
        // setting the title before returning.
        handler_.post(new NotificationSetupLoadTask(this, title));
    }

    /**
     * Self-typed builder whose inherited methods such as extra return this type, so model can be
     * chained with them.
     */
    public static class NotificationSetupActivityIntentBuilder_
            extends ActivityIntentBuilder<NotificationSetupActivity_.NotificationSetupActivityIntentBuilder_> {

        private Fragment fragment_;

        public NotificationSetupActivityIntentBuilder_(Context context) {
            super(context, NotificationSetupActivity_.class);
        }

        public NotificationSetupActivityIntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), NotificationSetupActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment starts for a result itself so it gets onActivityResult; an Activity
            // context goes through ActivityCompat with any stored options; another context starts
            // without a request code and no result is delivered.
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

        public NotificationSetupActivity_.NotificationSetupActivityIntentBuilder_ model(
                IBabyPlanNotificationModel model) {
            // Puts the model under DATA as a parcelable extra, which bindData reads back and casts
            // to IBabyPlanNotificationModel.
            return super.extra(DATA, model);
        }
    }

    /**
     * Private bridge to super.setNotificationTitle, reached through the static
     * setNotificationTitle.
     */
    private void super$setNotificationTitle(String title) {
        super.setNotificationTitle(title);
    }
}
