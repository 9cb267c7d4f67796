/*
 * Extends WxLoginHelper with view bookkeeping and timed logging around onCreateView, and supplies
 * the builder that newInstance uses. onCreateView builds a JoinPoint and passes it to
 * onCreateViewTracked, which logs before and after calling onCreateViewBody. onCreateViewBody
 * reaches the parent's onCreateView through superOnCreateView and keeps the result in contentView.
 * findViewById searches contentView until onDestroyView clears it. onCreate installs this
 * instance's OnViewChangedNotifier only while the parent's onCreate runs.
 */
package com.bm.ui.login.helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WxLoginHelperImpl extends WxLoginHelper implements HasViews {

    /**
     * Set once by the static initializer and shared by every instance; it describes the
     * onCreateView signature that each JoinPoint carries.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // The declaring type given here, WxLoginHelper_, is the name that onCreateViewTracked
        // reads from the signature and prints in its log lines.
        Factory factory = new Factory("WxLoginHelper_.java", WxLoginHelperImpl.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bm.ui.login.helper.WxLoginHelper_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 43);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // A fresh JoinPoint is made for each call and carries this instance and the three
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, bundle});
        // The same join point is passed both as a plain JoinPoint and cast to ProceedingJoinPoint,
        // because the tracking method reads the signature from the latter.
        return (View) onCreateViewTracked(this, inflater, container, bundle, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Logs the start time and duration of onCreateView, indented by the nesting depth
    private static final Object onCreateViewTracked(WxLoginHelperImpl helper, LayoutInflater inflater,
            ViewGroup container, Bundle bundle, JoinPoint joinPoint, CreateTrackAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // Yields the declaring type name recorded in the static part, so both log lines name the
        // same class.
        String name = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is computed from depth before it is incremented, so an outer call prints with
        // less indent than any onCreateView nested inside its body.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        // Depth is raised for the duration of the body; nested tracked calls read the larger
        // value.
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indent, name, DateUtils.formatTime(start)), 6);
        View view = onCreateViewBody(helper, inflater, container, bundle, proceedingJoinPoint);
        Date end = new Date();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, name, DateUtils.formatTime(end),
                Long.valueOf(end.getTime() - start.getTime())), 6);
        // Restores depth so that the next sibling call gets the same indent as this one.
        CreateTrackAspect.depth--;
        return view;
    }

    private static final View onCreateViewBody(WxLoginHelperImpl helper, LayoutInflater inflater,
            ViewGroup container, Bundle bundle, JoinPoint joinPoint) {
        // Keeping the inflated view lets findViewById resolve ids without relying on getView().
        helper.contentView = helper.superOnCreateView(inflater, container, bundle);
        return helper.contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown, so findViewById returns null once the view is gone
        // rather than searching a destroyed hierarchy.
        contentView = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // During init_ and the parent's onCreate, view-change registrations go to this fragment's
        // notifier; the previous global notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so listeners registered on this notifier see a
        // view that is already set up and reachable through findViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView has run and after onDestroyView.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public static WxLoginHelperBuilder builder() {
        return new WxLoginHelperBuilder();
    }

    /**
     * Builds WxLoginHelperImpl instances and passes along the argument bundle collected by
     * FragmentBuilder.
     */
    public static class WxLoginHelperBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            // build() and create() return the same kind of fragment; create() keeps the
            // WxLoginHelper return type for callers.
            return create();
        }

        public WxLoginHelper create() {
            WxLoginHelperImpl fragment_ = new WxLoginHelperImpl();
            // Attaches the builder's arguments before the fragment is handed out, while
            // setArguments is still allowed.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Gives the static onCreateViewBody a path to the parent implementation, which a static
        // method cannot call through super.
        return super.onCreateView(inflater, container, bundle);
    }
}
