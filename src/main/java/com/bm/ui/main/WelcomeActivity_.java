/*
 * Subclasses WelcomeActivity to time onCreate, bind the splash image once the layout is set, and
 * run update checks through a background task. onCreate builds an AspectJ join point and hands it
 * to traceOnCreate. traceOnCreate logs the start, runs runOnCreate and logs the elapsed
 * milliseconds, raising CreateTrackAspect.depth before the call and lowering it after. runOnCreate
 * registers the activity on its own notifier during the parent onCreate, then sets the welcome
 * layout, which triggers onViewChanged. WelcomeIntentBuilder launches the activity from a Context
 * or a support Fragment.
 */
package com.bm.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_ extends WelcomeActivity implements HasViews, OnViewChangedListener {
    /**
     * Shared by all instances and filled once by the static initializer.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("WelcomeActivity_.java", WelcomeActivity_.class);
        // Describes the public onCreate(Bundle) method of this class; the trailing number is
        // passed through as given.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.main.WelcomeActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) jp);
    }

    /**
     * The indent comes from the depth before it is raised, so nested traced onCreate calls indent
     * further. The second log line adds the elapsed time, which is end minus start in
     * milliseconds.
     */
    private static final Object traceOnCreate(WelcomeActivity_ target, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint pjp) {
        String className = pjp.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date d = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, className, DateUtils.formatDateTimeMillisAlt(d)}), 6);
        target.runOnCreate(savedInstanceState, pjp);
        Date end = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, className, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - d.getTime())}), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void runOnCreate(Bundle savedInstanceState, JoinPoint jp) {
        // Registration in registerListener lands on this instance's notifier because that notifier
        // is installed here. The old notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView notifies viewChangedNotifier directly, so onViewChanged runs even though
        // the global notifier has been restored.
        setContentView(R.layout.layout_act_welcome);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify only after the parent has set the content, so findViewById can
     * see the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static WelcomeIntentBuilder intentBuilderFor(Context context) {
        return new WelcomeIntentBuilder(context);
    }

    public static WelcomeIntentBuilder intentBuilderFor(Fragment supportFragment) {
        return new WelcomeIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // splashImage is null if the layout has no bg view. onViewsReady runs only after it is
        // bound, and runs again on each content change.
        this.splashImage = (ImageView) hasViews.findViewById(R.id.bg);
        onViewsReady();
    }

    @Override
    public void checkUpdate() {
        // Does not run the inherited check here; it queues a WelcomeBackgroundTask on
        // BackgroundExecutor and returns.
        BackgroundExecutor.execute(new WelcomeBackgroundTask(this, "", 3000, ""));
    }

    /**
     * Package-private access to the inherited checkUpdate, which the override above does not call.
     */
    void superCheckUpdate() {
        super.checkUpdate();
    }

    public static class WelcomeIntentBuilder extends ActivityIntentBuilder<WelcomeIntentBuilder> {
        private Fragment fragment_;

        public WelcomeIntentBuilder(Context context) {
            super(context, WelcomeActivity_.class);
        }

        public WelcomeIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), WelcomeActivity_.class);
            this.fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment takes priority so the result returns to it. Otherwise an Activity context
            // starts for a result with lastOptions, and any other context starts without a result.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
        }
    }
}
