/*
 * Concrete subclass of SetupNotificationActivity that wires its layout and views and times its
 * creation. onCreate builds an AspectJ join point from a descriptor made once in the static block
 * and passes it to traceOnCreate, which logs before and after onCreateInternal. That method
 * registers this instance for view-change callbacks, runs the superclass onCreate and then sets
 * the layout. Setting the layout fires onViewChanged, which fills the superclass view fields and
 * then calls getText.
 */
package com.bm.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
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

public final class SetupNotificationActivity_ extends SetupNotificationActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Shared by all instances; the static initializer sets it once, and every onCreate reuses it
     * as the static part of its join point.
     */
    private static JoinPoint.StaticPart executionPoint = null;

    private static void onSubmit() {
        Factory jpf = new Factory("SetupNotificationActivity_.java", SetupNotificationActivity_.class);
        executionPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onCreate", "com.bm.ui.setting.SetupNotificationActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    static {
        onSubmit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint jp = Factory.makeJP(executionPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    /**
     * Logs a before line, runs onCreateInternal, then logs an after line with the elapsed
     * milliseconds; for example, before 1000 and after 1250 log 1250 - 1000 = 250. Always returns
     * null.
     */
    private static final Object traceOnCreate(SetupNotificationActivity_ target, Bundle savedInstanceState, JoinPoint ajc$tjp_0, CreateTrackAspect ageTrack, ProceedingJoinPoint joinPoint) {
        String ageTrackItem = joinPoint.getSignature().getDeclaringTypeName();
        String indentBlanks = CreateTrackAspect.indentFor(ageTrack, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date beforeInvokeTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentBlanks, ageTrackItem, DateUtils.formatDateTimeMillisAlt(beforeInvokeTime)), 6);
        onCreateInternal(target, savedInstanceState, joinPoint);
        Date afterInvokeTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentBlanks, ageTrackItem, DateUtils.formatDateTimeMillisAlt(afterInvokeTime), (afterInvokeTime.getTime()-beforeInvokeTime.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateInternal(SetupNotificationActivity_ ajc$this, Bundle savedInstanceState, JoinPoint ajc$tjp_0) {
        // registerOnViewChangedListener is static and adds the listener to whichever notifier is
        // current. For that reason this instance's notifier is swapped in first and the previous
        // one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(ajc$this.viewNotifier);
        ajc$this.registerViewListener(savedInstanceState);
        ajc$this.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate and the restore, so the view lookups in
        // onViewChanged happen after the superclass setup.
        ajc$this.setContentView(R.layout.layout_act_setup_notification);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each of the three setContentView forms notifies after the content is set, so calling any of
     * them again re-runs onViewChanged and getText.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static SetupNotificationIntentBuilder intentFor(Context context) {
        return new SetupNotificationIntentBuilder(context);
    }

    public static SetupNotificationIntentBuilder intentFor(Fragment fragment) {
        return new SetupNotificationIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK version 5 is the back key handled here: a first press, not a key repeat,
        // calls onBackPressed. In every case the event still goes to the superclass, and its
        // result is returned.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds the six views by id before getText runs, so getText sees them set; an id missing from
     * the content leaves that field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        notificationCheckBox = ((CheckBox) hasViews.findViewById(R.id.notification_chkbox));
        newMessageStatus = ((TextView) hasViews.findViewById(R.id.message_tip));
        newMessageCheckBox = ((CheckBox) hasViews.findViewById(R.id.new_message_notification_chkbox));
        notificationStatus = ((TextView) hasViews.findViewById(R.id.tip));
        pushStatus = ((TextView) hasViews.findViewById(R.id.push_tip));
        pushCheckBox = ((CheckBox) hasViews.findViewById(R.id.push_notification_chkbox));
        getText();
    }

    public static class SetupNotificationIntentBuilder extends ActivityIntentBuilder<SetupNotificationIntentBuilder> {

        private Fragment fragment;

        public SetupNotificationIntentBuilder(Context context) {
            super(context, SetupNotificationActivity_.class);
        }

        public SetupNotificationIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SetupNotificationActivity_.class);
            this.fragment = fragment;
        }

        /**
         * With a fragment, the fragment starts the activity and receives the result. With an
         * Activity context, ActivityCompat starts it with the last options. Any other context
         * starts it plainly, and the request code is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

    // Reaches the superclass onCreate from the static traced body.
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
