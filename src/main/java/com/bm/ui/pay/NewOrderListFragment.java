/*
 * Order-list fragment that adds view lookup, view binding and creation timing on top of
 * OrderListFragment. onCreate briefly installs this instance's notifier as the current one,
 * registers the fragment with it and takes orderPresenter from BillListBinder before the
 * superclass runs. onCreateView goes through traceOnCreateView, which logs around the superclass
 * call and keeps the returned root in view. onViewCreated then fires the notifier, and
 * onViewChanged looks the widgets up in that root before running initViews and setupViews.
 */
package com.bm.ui.pay;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.order.BillListBinder;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 新版订单列表
 */
public final class NewOrderListFragment extends OrderListFragment implements HasViews, OnViewChangedListener {

    /**
     * Each instance has its own notifier: it receives the registration made during onCreate and is
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Root returned by the superclass onCreateView; set in attachView, cleared in onDestroyView,
     * and the only tree findViewById searches.
     */
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, so that one can be put back once
        // onCreate finishes and later registrations do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerAndInjectBean(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView every id yields null, so onViewChanged would
        // leave its fields null.
        return (view == null ? null : view.findViewById(id));
    }

    @Override
    public void onDestroyView() {
        // Cleared before delegating so lookups made during the superclass teardown return null
        // instead of searching the old tree.
        view = null;
        super.onDestroyView();
    }

    private void registerAndInjectBean(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned ahead of super.onCreate so the presenter field is already set for any
        // superclass code that reads it.
        this.orderPresenter = BillListBinder.create(this.getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static NewOrderListFragmentBuilder builder() {
        return new NewOrderListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three views must be set before initViews and setupViews run; setupViews binds
        // refreshLayout and decorates recyclerView.
        this.refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout);
        this.emptyView = hasViews.findViewById(R.id.tipsView);
        this.recyclerView = (RecyclerView) hasViews.findViewById(R.id.mRecyclerView);
        this.initViews();
        this.setupViews();
    }

    public static class NewOrderListFragmentBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        public OrderListFragment create() {
            OrderListFragment fragment_ = new NewOrderListFragment();
            // args is the Bundle gathered by FragmentBuilder; it becomes the new fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }


    /**
     * Static description of the onCreateView execution, built once by the static initializer and
     * reused by every call to make a per-call join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory joinPointFactory = new org.aspectj.runtime.reflect.Factory("FragmentOrderListNew_.java", NewOrderListFragment.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.pay.FragmentOrderListNew_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
    }

    @Override
    public android.view.View onCreateView(final android.view.LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState) {
        // Per-call join point pairing the static description with this fragment as both this and
        // target, plus the three arguments.
        final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(NewOrderListFragment.joinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        return (android.view.View) traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private static final Object traceOnCreateView(final NewOrderListFragment fragment, final LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState, final JoinPoint joinPoint, final CreateTrackAspect aspect, final org.aspectj.lang.ProceedingJoinPoint pjp) {

        //first before advice
        final String signature = pjp.getSignature().getDeclaringTypeName();
        // The indent comes from the depth before it is incremented, so at depth 0 this call logs
        // at the outermost indent and a fragment created inside it would log at depth 1.
        final String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        // 获取开始时间
        final Date start = new Date();
        // 格式化输出方法开始执行
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(start)), Log.ERROR);

        final android.view.View realCallResult = attachView(fragment, inflater, container, savedInstanceState, pjp);

        final Date end = new Date();
        // Elapsed time is end minus start in milliseconds; for example 1035 - 1000 gives 35.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, DateUtils.formatDateTimeMillisAlt(end), (end.getTime() - start.getTime())), Log.ERROR);
        // Restores the depth so the next sibling creation logs at the same indent as this one.
        --CreateTrackAspect.depth;
        //last after advice：
        return realCallResult;
    }

    private static final View attachView(final NewOrderListFragment fragment, final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, final JoinPoint joinPoint) {
        // The assignment keeps the root for findViewById.
        return fragment.view = fragment.callSuperOnCreateView(inflater, container, savedInstanceState);
    }

    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This wrapper is needed because the static helper cannot call super itself.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
