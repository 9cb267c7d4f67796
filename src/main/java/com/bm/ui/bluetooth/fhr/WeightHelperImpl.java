/*
 * Extends WeightHelper to supply app and weightConverter and to wrap onCreateView in a timing log
 * under the CreateTrackAspect tag. onCreate installs this instance's OnViewChangedNotifier,
 * assigns the two fields, runs the parent onCreate and then restores the previous notifier.
 * onCreateView builds a join point from the static part prepared once in the class initializer.
 * onCreateViewAround logs the start and the elapsed milliseconds, adjusts the shared
 * CreateTrackAspect.depth, and gets the parent's view through onCreateViewBody, which caches it
 * for findViewById. WeightHelper.newInstance creates instances through WeightHelperImplBuilder.
 */
package com.bm.ui.bluetooth.fhr;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.bm.util.ResourceBmiLabels;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightHelperImpl extends WeightHelper implements HasViews {
    /**
     * Built once in the static initializer and reused by each onCreateView to make a join point
     * for that call.
     */
    private static JoinPoint.StaticPart createViewJoinPoint = null;
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WeightHelper_.java", WeightHelperImpl.class);
        createViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bm.ui.bluetooth.helper.WeightHelper_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 45);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is both this and target, and the three arguments are recorded.
        // onCreateViewAround reads only the declaring type name from it.
        JoinPoint joinPoint = Factory.makeJP(createViewJoinPoint, this, this,
                new Object[]{inflater, container, savedInstanceState});
        return (View) onCreateViewAround(this, inflater, container, savedInstanceState, joinPoint,
                CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved here and restored after super.onCreate, so this
        // fragment's notifier is current only while it is being created.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Fragment lifecycle runs onAttach before onCreate. app and weightConverter therefore stay
        // unset while WeightHelper.onAttach starts Bluetooth, and are assigned here, before the
        // parent's onCreate.
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Logs the start and the duration of onCreateView around the actual call
    private static final Object onCreateViewAround(WeightHelperImpl fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        String signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent comes from depth before the increment, so views created inside this call log
        // one level deeper.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(start)),
                Log.ERROR);
        View view = onCreateViewBody(fragment, inflater, container, savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // The elapsed value is end minus start in milliseconds; a start at 500 ms and an end at
        // 520 ms logs 20.
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, signature,
                DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - start.getTime())), Log.ERROR);
        // Returns the static depth counter, which every tracked view shares, to its value before
        // this call.
        CreateTrackAspect.depth--;
        return view;
    }

    @Override
    public View findViewById(int id) {
        // Returns null when no view is cached, which is before onCreateView has run and after
        // onDestroyView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    private static final View onCreateViewBody(WeightHelperImpl fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Caching before returning lets findViewById resolve views once onViewCreated notifies
        // with this fragment as the HasViews source.
        fragment.contentView = fragment.superOnCreateView(inflater, container, savedInstanceState);
        return fragment.contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent destroys the view, so lookups afterwards give null.
        contentView = null;
        super.onDestroyView();
    }

    private void initDependencies(Bundle savedInstanceState) {
        app = BMApplication_.getInstance();
        // getActivity is non-null here because onCreate follows attachment.
        weightConverter = ResourceBmiLabels.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static WeightHelperImplBuilder builder() {
        return new WeightHelperImplBuilder();
    }

    /**
     * Creates WeightHelperImpl instances with the arguments gathered in the builder; build and
     * create return the same kind of object.
     */
    public static class WeightHelperImplBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        public WeightHelper create() {
            WeightHelperImpl fragment = new WeightHelperImpl();
            // args is FragmentBuilder's bundle, which becomes the fragment's arguments.
            fragment.setArguments(args);
            return fragment;
        }
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives the static onCreateViewBody a way to call WeightHelper's inherited onCreateView,
        // since super cannot be used from a static method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
