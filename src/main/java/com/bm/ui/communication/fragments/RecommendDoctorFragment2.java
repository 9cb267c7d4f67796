/*
 * Wires RecommendDoctorFragment to its views and services and moves its messages onto the main
 * thread. onCreate registers the fragment with its own view-change notifier and fills the
 * presenter and service fields. onCreateView inflates through the parent while logging timing and
 * nesting depth. onViewCreated then fires the notifier, so onViewChanged can look up the refresh
 * layout, empty view and list and run the inherited setup. showMessage and showPosition post task
 * objects to a main-looper handler, and those tasks call back into the inherited implementations.
 */
package com.bm.ui.communication.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.AddContactPresenterBean;
import com.bm.service.ServiceHolder;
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

public final class RecommendDoctorFragment2 extends RecommendDoctorFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Filled once by the static initializer before any instance exists, then reused by every
     * onCreateView call to build its join point.
     */
    private static JoinPoint.StaticPart aspectPointcut = null;
    /**
     * Set by inflateRootView and cleared in onDestroyView; findViewById searches only inside it,
     * so view lookups return null outside that window.
     */
    private View rootView_;
    private Handler handler;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public RecommendDoctorFragment2()
    {
        // Bound to the main looper, so posted tasks run on the main thread whatever thread calls
        // showMessage or showPosition.
        handler = new Handler(Looper.getMainLooper());
    }

    private static void ajc$preClinit()
    {
        Factory joinpointfactory = new Factory("RecommendDoctorFragmentNew_.java", com.bm.ui.communication.fragments.RecommendDoctorFragment2.class);
        aspectPointcut = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onCreateView", "com.bm.ui.communication.fragment.RecommendDoctorFragmentNew_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 51);
    }

    private void initServices(Bundle bundle)
    {
        // Registers with whichever notifier is current; onCreate swaps in viewChangedNotifier_
        // first, so that is the one onViewCreated later fires.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = AddContactPresenterBean.create(getActivity());
        doctorService = ServiceHolder.getInstance(getActivity());
    }

    private View inflateRootView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle, JoinPoint joinpoint)
    {
        rootView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return rootView_;
    }

    // Logs when onCreateView starts and how long the inflation took
    private static final Object traceOnCreateView(RecommendDoctorFragment2 recommenddoctorfragment2View, LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent comes from the nesting depth before this call; the depth is raised for any
        // onCreateView nested inside this inflation and lowered again after it.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        View view = recommenddoctorfragment2View.inflateRootView(layoutinflater, viewgroup, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // The second log line adds the elapsed milliseconds between the two timestamps, so an
        // inflation starting at 1012 ms and ending at 1047 ms logs 35.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return view;
    }

    public static RecommendDoctorFragmentBuilder getAccountId()
    {
        return new RecommendDoctorFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The notifier is swapped in only around initServices and the parent onCreate, then the
        // previous one is restored for whatever code runs next.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initServices(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        return rootView_ == null ? null : rootView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Wraps the arguments in a join point so the tracing wrapper can read the declaring type
        // name for its log lines.
        JoinPoint joinpoint = Factory.makeJP(aspectPointcut, this, this, new Object[] {
            layoutinflater, viewgroup, bundle
        });
        return (android.view.View)traceOnCreateView(this, layoutinflater, viewgroup, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before the parent tears down, so findViewById returns null instead of searching
        // a detached hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Runs after onViewCreated, when rootView_ is set; the fields are assigned before the
        // inherited initViews and setupViews run.
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        initViews();
        setupViews();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void showMessage(String s)
    {
        // Defers the parent implementation to the main thread through MessageTask.
        handler.post(new MessageTask(this, s));
    }

    @Override
    public void showPosition(int i)
    {
        handler.post(new ResourceMessageTask(this, i));
    }

    // Runs the inherited implementation; called on the main thread
    void callSuperShowMessage(String s)
    {
        super.showMessage(s);
    }

    // Runs the inherited implementation; called on the main thread
    void callSuperShowPosition(int i)
    {
        super.showPosition(i);
    }

    /**
     * The builder's args bundle becomes the fragment's arguments; build and buildFragment return
     * the same kind of instance.
     */
    public static class RecommendDoctorFragmentBuilder extends FragmentBuilder
    {
        @Override
        public Object build()
        {
            return buildFragment();
        }

        public RecommendDoctorFragment buildFragment()
        {
            RecommendDoctorFragment2 fragment = new RecommendDoctorFragment2();
            fragment.setArguments(args);
            return fragment;
        }
    }

    static 
    {
        ajc$preClinit();
    }
}
