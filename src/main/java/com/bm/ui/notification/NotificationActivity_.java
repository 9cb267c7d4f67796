/*
 * Extends the notification detail activity so its creation is timed and logged and its two text
 * views are bound once the detail layout is set. onCreate builds a join point and passes it to
 * traceOnCreate, which logs before and after running callSuperOnCreate. That method installs this
 * activity's notifier, registers the activity on it, runs the superclass onCreate, restores the
 * previous notifier and then sets the layout. The setContentView overrides fire onViewChanged,
 * which fills contentView and titleView and calls getText. A nested builder creates launch
 * intents; this activity reads no extras of its own.
 */
package com.bm.ui.notification;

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

/**
 * Acts as HasViews so onViewChanged can search its views, and as OnViewChangedListener so it
 * receives the callback fired by its own notifier.
 */
public final class NotificationActivity_
        extends BabyPlanNotificationDetailActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Filled once by the static initializer and reused for every onCreate call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * One notifier per instance; registration in registerListener and the setContentView overrides
     * both use it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory(
                "NotificationActivity_.java", NotificationActivity_.class);
        joinPointStaticPart = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
                        "com.bm.ui.notification.NotificationActivity_", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 35);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new join point per call holds this activity as this and target and the bundle as the
        // argument.
        JoinPoint join_point = Factory.makeJP(joinPointStaticPart, this, this,
                savedInstanceState);
        NotificationActivity_.traceOnCreate(this, savedInstanceState, join_point,
                CreateTrackAspect.getInstance(), (ProceedingJoinPoint) join_point);
    }

    /**
     * Logs the start time and duration of the original onCreate.
     */
    private final static Object traceOnCreate(NotificationActivity_ arguments,
                                              Bundle savedInstanceState, JoinPoint joinPoint,
                                              CreateTrackAspect aspectOf, ProceedingJoinPoint point) {
        String opeName = point.getSignature().getDeclaringTypeName();
        // The indent depends on depth before the increment; from depth 1 this call logs with
        // indentFor(aspectOf, 1) and nested traced calls see 2 until depth drops back.
        String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date before = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                indent, opeName, DateUtils.formatDateTimeMillisAlt(before)), 6);
        arguments.callSuperOnCreate(savedInstanceState, point);
        Date end = new Date();
        // Milliseconds between the snapshots; 200 ms before and 260 ms after logs 60.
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
        // The previous notifier is saved so it can be put back; while this one is current the
        // registration below attaches to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after restoring, yet onViewChanged still runs because setContentView
        // fires onViewChangedNotifier_ directly and this activity was registered on it. The
        // superclass onCreate has already run by this point.
        setContentView(R.layout.layout_act_babyplan_attation_detail);
    }

    /**
     * Only registers the listener; the bundle is not used.
     */
    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the layout exists when onViewChanged looks up
        // its views; all three overloads keep this order.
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

    public static NotificationActivity_.NotificationActivityIntentBuilder_ intent(Context context) {
        return new NotificationActivity_.NotificationActivityIntentBuilder_(context);
    }

    public static NotificationActivity_.NotificationActivityIntentBuilder_ intent(
            Fragment supportFragment) {
        return new NotificationActivity_.NotificationActivityIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 a first, non-repeated back press calls onBackPressed directly;
        // super.onKeyDown still receives the event.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; a view under that id that is not a TextView makes
        // the cast throw ClassCastException.
        contentView = ((TextView) hasViews.findViewById(R.id.texconent));
        titleView = ((TextView) hasViews.findViewById(R.id.textdetail));
        // Called only after both text fields are assigned.
        super.getText();
    }

    public static class NotificationActivityIntentBuilder_
            extends ActivityIntentBuilder<NotificationActivity_.NotificationActivityIntentBuilder_> {

        private Fragment fragment_;

        public NotificationActivityIntentBuilder_(Context context) {
            super(context, NotificationActivity_.class);
        }

        public NotificationActivityIntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NotificationActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment gets the result through its own startActivityForResult; an Activity
            // context uses ActivityCompat with any stored options; any other context starts the
            // activity without a request code, so no result is delivered.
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
    }
}
