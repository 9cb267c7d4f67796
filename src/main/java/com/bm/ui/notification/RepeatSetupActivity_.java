/*
 * Concrete subclass that start() launches. It wraps onCreate in a timing trace, reads the intent
 * extras into index and title, and binds views once the layout is set. onCreate builds a join
 * point and passes control to traceOnCreate, which logs before and after onCreateWithNotifier
 * along with the elapsed milliseconds. onCreateWithNotifier reads the extras, runs the base
 * onCreate under this instance's view notifier, and then sets the layout. Setting the layout fires
 * onViewChanged, which finds the views, attaches the back listener and ends with the parent's
 * getText setup. The nested builder makes the same intent for contexts or fragments.
 */
package com.bm.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;

public final class RepeatSetupActivity_
        extends RepeatSetupActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * These keys have the same string values as the parent's private INDEX_KEY and TITLE_KEY, so
     * extras written by RepeatSetupActivity.start are found here.
     */
    public final static String EXTRA_INDEX = "repeat_index";

    public final static String EXTRA_TITLE = "repeat_title";

    /**
     * Filled once by the static initializer, so every onCreate reuses it to build its join point.
     */
    private static JoinPoint.StaticPart traceStaticPart;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    static {
        RepeatSetupActivity_.initTracing();
    }

    private static void initTracing() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "RepeatSetupActivity_.java",
                RepeatSetupActivity_.class);
        traceStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
                "com.bm.ui.notification.RepeatSetupActivity_",
                "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
                traceStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint,
                CreateTrackAspect.getInstance(),
                (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Times the original onCreate and logs it, indented by the current call depth
    private static final Object traceOnCreate(
            RepeatSetupActivity_ ajc$this, Bundle savedInstanceState,
            JoinPoint joinPoint, CreateTrackAspect helper, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(helper, CreateTrackAspect.depth);
        // depth is static and shared. It is raised here and lowered after the call, so an onCreate
        // traced inside this one logs with a deeper indent.
        CreateTrackAspect.depth = CreateTrackAspect.depth + 1;
        Date start = new Date();
        Debugger.log(
                "CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indent, signature,
                        DateUtils.formatDateTime(start)), 6);
        onCreateWithNotifier(ajc$this, savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds. For example, a start at 1000 and an end
        // at 1035 logs 35.
        Debugger.log(
                "CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒",
                        indent, signature, DateUtils.formatDateTime(end), end.getTime()
                        - start.getTime()), 6);
        CreateTrackAspect.depth = CreateTrackAspect.depth - 1;
        return null;
    }

    private static final void onCreateWithNotifier(
            RepeatSetupActivity_ ajc$this, Bundle savedInstanceState,
            JoinPoint jp) {
        // replaceNotifier returns the notifier it displaces. While this instance's notifier is
        // current, registerViewListener attaches the activity to it, and the previous notifier is
        // restored once the base onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier
                .replaceNotifier(ajc$this.onViewChangedNotifier_);
        ajc$this.registerViewListener(savedInstanceState);
        ajc$this.callSuperOnCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier
                .replaceNotifier(previousNotifier);
        // The layout is set last, so the setContentView override fires notifyViewChanged and
        // onViewChanged runs after the base onCreate.
        ajc$this.setContentView(R.layout.layout_act_babyplan_repeat);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier
                .registerOnViewChangedListener(this);
        // Extras are read here, before the base onCreate and before any view is bound, so getText
        // sees the passed index and title.
        onSubmit();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so the views are looked up again and getText
        // repeats after each new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RepeatSetupActivityBuilder builder(Context context) {
        return new RepeatSetupActivityBuilder(context);
    }

    public static RepeatSetupActivityBuilder builder(Fragment fragment) {
        return new RepeatSetupActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press is routed to onBackPressed here. The call still falls
        // through to RepeatSetupActivity.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up in the layout just set. The back listener is attached only when the
        // header back view exists.
        tipView = (TextView) hasViews.findViewById(R.id.repeat_tip);
        listView = (ListView) hasViews.findViewById(R.id.list);
        {
            final View view = hasViews.findViewById(R.id.baseheader_back);
            if (view != null) {
                view.setOnClickListener(new RepeatSetupClickListener(this));
            }
        }
        // getText is the parent's @AfterViews setup, so it runs only after the fields above are
        // assigned.
        getText();
    }

    /**
     * Each field is overwritten only when its key is present. With no extras at all, index and
     * title keep their defaults.
     */
    private void onSubmit() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_INDEX)) {
                index = ((int) extras_.getInt(EXTRA_INDEX));
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = ((String) extras_.getString(EXTRA_TITLE));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the extras into index and title, but the views are not refreshed
        // here.
        onSubmit();
    }

    public static class RepeatSetupActivityBuilder
            extends
            org.androidannotations.api.builder.ActivityIntentBuilder<RepeatSetupActivityBuilder> {

        private Fragment fragment_;

        public RepeatSetupActivityBuilder(Context context) {
            super(context, RepeatSetupActivity_.class);
        }

        public RepeatSetupActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), RepeatSetupActivity_.class);
            fragment_ = fragment;
        }

        /**
         * A fragment starts the activity itself. Otherwise, an Activity context uses
         * ActivityCompat with any stored options, and any other context falls back to
         * startActivity, where no result comes back.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityCompat.startActivityForResult(activity, intent,
                            requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public RepeatSetupActivityBuilder extraIndex(int index) {
            return super.extra(EXTRA_INDEX, index);
        }

        public RepeatSetupActivityBuilder extraTitle(String title) {
            return super.extra(EXTRA_TITLE, title);
        }
    }

    /**
     * Lets the static onCreateWithNotifier reach the base class onCreate.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
