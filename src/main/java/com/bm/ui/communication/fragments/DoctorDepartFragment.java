/*
 * Ties DoctorDepartListFragment into the fragment lifecycle and hooks up its three department
 * tiles. onCreate registers this instance on its own notifier and then restores the previous one.
 * onCreateView is timed and logged, and the inflated root is kept for findViewById. After
 * onViewCreated, onViewChanged finds the vObstetrical, vGynaecology and vPediatrics views and
 * gives each a listener that calls initHeader with the tapped view. Builder creates instances with
 * the arguments it has collected.
 */
package com.bm.ui.communication.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorDepartFragment extends DoctorDepartListFragment implements HasViews, OnViewChangedListener {
    /**
     * Signature holder for the per-call join points; it is set once when the class loads.
     */
    private static JoinPoint.StaticPart createViewStaticPart = null;
    /**
     * Inflated root, or null before inflation and after onDestroyView.
     */
    private View contentView;
    /**
     * Per-instance notifier that onViewCreated fires.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DoctorDepartFragment_.java", DoctorDepartFragment.class);
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bm.ui.communication.fragment.DoctorDepartFragment_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 45);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // A new join point is made for each call and carries the three lifecycle arguments.
        JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, group, bundle});
        return (View) onCreateViewAround(this, inflater, group, bundle, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This instance's notifier is active only while initFragment and the base onCreate run,
        // and the previous one is restored right after.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFragment(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    // Create-tracking advice: logs before and after onCreateView with the time it took
    private static final Object onCreateViewAround(DoctorDepartFragment fragment, LayoutInflater inflater, ViewGroup group,
            Bundle bundle, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String signatureText = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent reflects the depth before this call raises it, so nested creations appear
        // further in.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signatureText,
                DateUtils.formatTime(start)), 6);
        // Inflation runs through the base class; its time is what the second log line reports.
        View view = onCreateViewBody(fragment, inflater, group, bundle, proceedingJoinPoint);
        Date end = new Date();
        // Duration is end minus start in milliseconds; for example, 500 ms and 540 ms log 40.
        Debugger.log("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signatureText, DateUtils.formatTime(end),
                Long.valueOf(end.getTime() - start.getTime())), 6);
        // Restores the shared depth for the next creation.
        CreateTrackAspect.depth--;
        return view;
    }

    @Override
    public View findViewById(int id) {
        // Lookups work only while a root is stored, and otherwise return null.
        return contentView == null ? null : contentView.findViewById(id);
    }

    private static final View onCreateViewBody(DoctorDepartFragment fragment, LayoutInflater inflater, ViewGroup group,
            Bundle bundle, JoinPoint joinPoint) {
        // Keeping the root here lets onViewChanged find the department tiles.
        fragment.contentView = fragment.callSuperOnCreateView(inflater, group, bundle);
        return fragment.contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so no lookup reaches destroyed views.
        contentView = null;
        super.onDestroyView();
    }

    private void initFragment(Bundle bundle) {
        // Registration is all this fragment sets up; it has no presenter or arguments to read.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged only after the base class has handled the view and contentView is
        // set.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Each tile is optional: a null lookup, for example in a layout without vPediatrics,
        // leaves that tile without a listener.
        View obstetricalView = views.findViewById(R.id.vObstetrical);
        if (obstetricalView != null) {
            // All three listeners call the same initHeader, which reads the department name from
            // the tapped view itself.
            obstetricalView.setOnClickListener(new ObstetricalClickListener(this));
        }
        View gynaecologyView = views.findViewById(R.id.vGynaecology);
        if (gynaecologyView != null) {
            gynaecologyView.setOnClickListener(new GynaecologyClickListener(this));
        }
        View pediatricsView = views.findViewById(R.id.vPediatrics);
        if (pediatricsView != null) {
            pediatricsView.setOnClickListener(new PediatricsClickListener(this));
        }
    }

    /**
     * Creates instances from the args bundle kept by FragmentBuilder; no keys are added here.
     */
    public static class Builder extends FragmentBuilder {
        @Override
        public Object build() {
            return create();
        }

        public DoctorDepartListFragment create() {
            // Returns this subclass so the click wiring applies, typed as
            // DoctorDepartListFragment.
            DoctorDepartFragment fragment = new DoctorDepartFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Lets the static helper call the base onCreateView without re-entering the timed
        // override.
        return super.onCreateView(inflater, group, bundle);
    }
}
