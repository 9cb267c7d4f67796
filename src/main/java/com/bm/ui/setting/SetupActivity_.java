/*
 * Extends SetupActivity so that creating it is timed and logged, its service reference is filled,
 * and its eight views are bound once a layout is set. onCreate builds a join point, and
 * traceOnCreate logs before and after onCreateBody. Meanwhile it changes the static depth counter
 * of CreateTrackAspect, which all traced onCreate calls share. onCreateBody swaps in this
 * instance's notifier and registers the activity. Before the superclass onCreate runs, it also
 * sets communicationService from ServiceHolder; it then restores the old notifier and sets the
 * layout. Every setContentView overload fires the notifier, and onViewChanged assigns seven
 * container views plus exitButton and then calls getText. The nested builder launches the activity
 * from a Context or a Fragment.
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

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.service.ServiceHolder;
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

public final class SetupActivity_ extends SetupActivity implements HasViews, OnViewChangedListener {

    /**
     * This instance's own notifier. It is current while the listener registers, and each
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Shared by all instances and assigned once by the static block before any onCreate runs.
     */
    private static JoinPoint.StaticPart executionPoint = null;

    static {
        initJoinPoints();
    }

    // Builds the static join point used to trace onCreate.
    private static void initJoinPoints() {
        Factory factory = new Factory("SetupActivity_.java",
                SetupActivity_.class);
        executionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
                "com.bm.ui.setting.SetupActivity_", "android.os.Bundle", "savedInstanceState", "",
                "void"), 35);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is both this and target, and savedInstanceState is the single argument
        // named in the signature.
        JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Logs the start and the duration of onCreate around the actual call.
    private static final Object traceOnCreate(SetupActivity_ target, Bundle savedInstanceState,
                                              JoinPoint joinPoint, CreateTrackAspect aspect,
                                              ProceedingJoinPoint proceedingJoinPoint) {
        // Holds the declaring type, com.bm.ui.setting.SetupActivity_, as taken from the signature.
        // Both log lines show it.
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is fixed before the increment. An onCreate traced during this one is
        // therefore indented one step further, at level 1 if this runs at 0.
        String indentStr = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date begin = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                indentStr, methodName, DateUtils.formatDateTimeMillisAlt(begin)), 6);
        // The measured span covers the service lookup, the superclass onCreate and the layout
        // setting inside onCreateBody.
        target.onCreateBody(savedInstanceState, proceedingJoinPoint);
        Date after = new Date();
        // The logged figure is after minus begin in milliseconds; for example, 300 and 390 give
        // 90.
        Debugger.printLevel("CreateTrackAspect", String.format(
                "%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indentStr, methodName,
                DateUtils.formatDateTimeMillisAlt(after), (after.getTime() - begin.getTime())), 6);
        // Puts the shared depth back so sibling traced calls start at the same indent.
        CreateTrackAspect.depth--;
        return null;
    }

    private void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        // Makes this instance's notifier current and returns the prior one, which is put back
        // after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        // communicationService is already set when this runs, so the superclass onCreate can use
        // it. Listeners registered here attach to this notifier.
        super.onCreate(savedInstanceState);
        // Restores the prior notifier before the layout is set; this activity's listener remains
        // on its own notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after registration is what triggers onViewChanged. Before it, none of
        // the container fields are assigned.
        setContentView(R.layout.layout_act_setup);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the service reference during registration, before super.onCreate and before any
        // view is bound. Code run in either of those steps can rely on it.
        communicationService = ServiceHolder.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows super.setContentView, so the view lookups see the new
        // hierarchy. Each call reassigns all eight fields.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same notification for the overload with layout params.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static SetupActivity_.SetupActivityBuilder intentBuilder(Context context) {
        // Returns a builder whose intent targets this class.
        return new SetupActivity_.SetupActivityBuilder(context);
    }

    public static SetupActivity_.SetupActivityBuilder intentBuilder(Fragment fragment) {
        // The Fragment is stored so that startForResult returns the result to it.
        return new SetupActivity_.SetupActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels under 5, the first back key event is handled by calling onBackPressed.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        // Superclass key handling follows on every path.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups use no casts. Any id missing from the layout leaves its field null.
        aboutMamiContainer = hasViews.findViewById(R.id.container_about_mami);
        clearThreadContainer = hasViews.findViewById(R.id.container_clear_thread);
        pluginInfoContainer = hasViews.findViewById(R.id.container_plugin_info);
        setupFuncContainer = hasViews.findViewById(R.id.container_setup_func);
        notificationContainer = hasViews.findViewById(R.id.container_setup_notification);
        aboutVersionContainer = hasViews.findViewById(R.id.container_about_c_version);
        accountCenterContainer = hasViews.findViewById(R.id.container_account_center);
        exitButton = hasViews.findViewById(R.id.exit_btn);
        // getText runs after all eight fields are assigned, and again whenever the content view is
        // replaced.
        getText();
    }

    public static class SetupActivityBuilder extends ActivityIntentBuilder<SetupActivity_.SetupActivityBuilder> {

        private Fragment fragment;

        public SetupActivityBuilder(Context context) {
            super(context, SetupActivity_.class);
        }

        public SetupActivityBuilder(Fragment fragment) {
            // The fragment's activity is the context for the intent.
            super(fragment.getActivity(), SetupActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When a fragment was given, it starts the activity and gets onActivityResult.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context forwards the request code along with the builder's
                    // lastOptions.
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode,
                            lastOptions);
                } else {
                    // A non-Activity context starts the intent plainly, so requestCode has no
                    // effect and no result returns.
                    context.startActivity(intent);
                }
            }
        }

    }

}
