/*
 * Ties CityListFragment into the fragment lifecycle: it registers for view-change callbacks,
 * replaces the area presenter and times the inflation of the content view. onCreate installs this
 * instance's notifier, registers itself and builds the presenter, calls the base onCreate, and
 * then restores the previous notifier. onCreateView runs through onCreateViewAround, which logs
 * before and after inflating and keeps the inflated root in contentView. After onViewCreated the
 * notifier calls onViewChanged, which looks up the list, refresh layout and empty view before
 * initViews and setupViews run. Builder creates instances with the arguments it has collected.
 */
package com.bm.ui.communication.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.ContactPresenterBuilder;
import com.dalneto.ui.components.CircleRefreshLayout;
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

public final class CityListFragmentNew extends CityListFragment implements HasViews, OnViewChangedListener {
    /**
     * Describes the onCreateView execution for the join points built on each call; it is filled
     * once by the static initializer.
     */
    private static JoinPoint.StaticPart createViewStaticPart = null;
    /**
     * Root view from the last onCreateView; it is null before inflation and after onDestroyView,
     * and findViewById returns null at those times.
     */
    private View contentView;
    /**
     * Per-instance notifier; onViewCreated fires it to reach onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CityListFragmentNew_.java", CityListFragmentNew.class);
        // getDeclaringTypeName on this signature yields the declaring type string given here,
        // which is the name the tracking log prints.
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bm.ui.communication.fragment.CityListFragmentNew_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 47);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // A fresh join point is built on every call and carries the three lifecycle arguments.
        JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, group, bundle});
        return (View) onCreateViewAround(this, inflater, group, bundle, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier installs this instance's notifier and returns the previous one, so the
        // registration in initFragment goes to this fragment's notifier; restoring the old one
        // afterwards keeps other fragments' registrations apart.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFragment(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    // Create-tracking advice: logs before and after onCreateView with the time it took
    private static final Object onCreateViewAround(CityListFragmentNew fragment, LayoutInflater inflater, ViewGroup group,
            Bundle bundle, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String signatureText = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken from the depth before it is raised, so a view created while this one
        // is inflating logs one level deeper.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signatureText,
                DateUtils.formatTime(start)), 6);
        // The inflation itself; its duration is the gap between start and end.
        View view = onCreateViewBody(fragment, inflater, group, bundle, proceedingJoinPoint);
        Date end = new Date();
        // Elapsed milliseconds are end.getTime() - start.getTime(); for example, a start at 1000
        // ms and an end at 1035 ms logs 35.
        Debugger.log("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signatureText, DateUtils.formatTime(end),
                Long.valueOf(end.getTime() - start.getTime())), 6);
        // Lowers the depth back to the level this call found.
        CreateTrackAspect.depth--;
        return view;
    }

    @Override
    public View findViewById(int id) {
        // Lookups are limited to the inflated root; any id asked for before inflation or after
        // onDestroyView yields null.
        return contentView == null ? null : contentView.findViewById(id);
    }

    private static final View onCreateViewBody(CityListFragmentNew fragment, LayoutInflater inflater, ViewGroup group,
            Bundle bundle, JoinPoint joinPoint) {
        // Storing the root here is what lets findViewById succeed during onViewChanged.
        fragment.contentView = fragment.callSuperOnCreateView(inflater, group, bundle);
        return fragment.contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown, so findViewById stops handing out views from a
        // destroyed hierarchy.
        contentView = null;
        super.onDestroyView();
    }

    private void initFragment(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Replaces the injected presenter with one built by ContactPresenterBuilder for the host
        // activity.
        areaPresenter = ContactPresenterBuilder.newInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged only after the base class has handled the new view; contentView is
        // already set at this point.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // The fields are assigned before initViews and setupViews, which use recyclerView and
        // refreshLayout.
        recyclerView = (RecyclerView) views.findViewById(R.id.mRecyclerView);
        refreshLayout = (CircleRefreshLayout) views.findViewById(R.id.circleRefreshLayout);
        emptyView = views.findViewById(R.id.tipsView);
        initViews();
        setupViews();
    }

    /**
     * Builds instances from the args bundle held by FragmentBuilder; this builder adds no keys of
     * its own.
     */
    public static class Builder extends FragmentBuilder {
        @Override
        public Object build() {
            return create();
        }

        public CityListFragment create() {
            // Returns this subclass, so the lifecycle handling above applies, while the return
            // type stays CityListFragment.
            CityListFragmentNew fragment = new CityListFragmentNew();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Lets the static helper reach the base onCreateView without going through this class's
        // override, which would start a second timed pass.
        return super.onCreateView(inflater, group, bundle);
    }
}
