/*
 * Extends HeartRateFragment to supply its dependencies and to run onCreateView through a timing
 * wrapper that logs under the CreateTrackAspect tag. onCreate installs this instance's
 * OnViewChangedNotifier, fills appState, heartRateModel and heartRateRepository, runs the parent
 * onCreate and then restores the previous notifier. onCreateView builds a join point from the
 * static part prepared in the class initializer and hands it to onCreateViewAround. That method
 * logs before and after the call, moves the shared CreateTrackAspect.depth counter, and obtains
 * the parent's view through onCreateViewBody, which caches it in contentView for findViewById.
 * Instances come from HeartHelperBuilder.
 */
package com.bm.ui.bluetooth.fhr;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.data.mapper.HeartRateMapperFactory;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.mapper.HeartRateConverterBean;
import com.bm.util.DateUtils;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeartHelper extends HeartRateFragment implements HasViews {
    /**
     * Describes the execution of onCreateView. It is filled once by the static initializer and
     * reused by every onCreateView call to make a per-call join point.
     */
    private static JoinPoint.StaticPart createViewJoinPoint = null;
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HeartHelper_.java", HeartHelper.class);
        createViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bm.ui.bluetooth.helper.HeartHelper_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 46);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The join point carries this fragment as both this and target, plus the three arguments.
        // It is cast to ProceedingJoinPoint because onCreateViewAround reads only its signature's
        // declaring type name.
        JoinPoint joinPoint = Factory.makeJP(createViewJoinPoint, this, this,
                new Object[]{inflater, container, savedInstanceState});
        return (View) onCreateViewAround(this, inflater, container, savedInstanceState, joinPoint,
                CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was active, which is put back after
        // super.onCreate. This fragment's notifier is therefore current only during its own
        // creation step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Runs before super.onCreate so appState, heartRateModel and heartRateRepository are already
        // set when HeartRateFragment.onCreate runs.
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Logs the start and the duration of onCreateView around the actual call
    private static final Object onCreateViewAround(HeartHelper fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        String signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken from depth before the increment. A nested onCreateView logged while
        // this one runs therefore gets a deeper indent than this call's two lines.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        // depth is a static counter shared by every view tracked this way, so the increment here
        // must be matched by the decrement after the body returns.
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(start)),
                Log.ERROR);
        View view = onCreateViewBody(fragment, inflater, container, savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // The logged duration is end minus start in milliseconds. For example, a start at 1000 ms
        // and an end at 1035 ms logs 35.
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, signature,
                DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - start.getTime())), Log.ERROR);
        CreateTrackAspect.depth--;
        return view;
    }

    @Override
    public View findViewById(int id) {
        // Lookups go through the view cached by onCreateViewBody. They give null before
        // onCreateView has run and after onDestroyView has cleared it.
        return contentView == null ? null : contentView.findViewById(id);
    }

    private static final View onCreateViewBody(HeartHelper fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // The view is stored before it is returned. When onViewCreated later passes this fragment
        // to notifyViewChanged as the HasViews source, findViewById can already reach it.
        fragment.contentView = fragment.superOnCreateView(inflater, container, savedInstanceState);
        return fragment.contentView;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared before the parent tears the view down, so later findViewById calls
        // return null instead of touching a destroyed view.
        contentView = null;
        super.onDestroyView();
    }

    private void initDependencies(Bundle savedInstanceState) {
        // getActivity is used here. onCreate runs after the fragment is attached, so the activity
        // is available at this point.
        appState = BMApplication_.getInstance();
        heartRateModel = HeartRateConverterBean.create(getActivity());
        heartRateRepository = HeartRateMapperFactory.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static HeartHelperBuilder builder() {
        return new HeartHelperBuilder();
    }

    /**
     * A FragmentBuilder whose build and create both return a new HeartHelper carrying the
     * builder's argument bundle.
     */
    public static class HeartHelperBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        public HeartRateFragment create() {
            HeartHelper fragment_ = new HeartHelper();
            // args is the bundle collected by FragmentBuilder, so any arguments put into the
            // builder become this fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the static onCreateViewBody reach HeartRateFragment.onCreateView, which a static
        // method cannot call through super.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
