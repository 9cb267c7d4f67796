/*
 * Online-booking list fragment that layers view lookup, widget binding and timed view creation
 * over ConsultOrderListFragment. onCreate swaps in this instance's notifier, registers with it and
 * sets presenter from ContextBoundDiagnosisPresenterImpl, then restores the previous notifier
 * after the superclass is done. onCreateView is sent through traceOnCreateView, which writes a
 * start line and an elapsed-time line around the superclass call and stores the root in view.
 * onViewCreated fires the notifier, so onViewChanged can fetch the widgets from that root and call
 * initViews and then init.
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
import com.bm.presentation.order.ContextBoundDiagnosisPresenterImpl;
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
 * 在线预约
 */
public final class OnlineOrderListFragment extends ConsultOrderListFragment implements HasViews, OnViewChangedListener {
    /**
     * Private to this instance; it collects the registration made in onCreate and is fired once
     * the view exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Holds the inflated root from attachView until onDestroyView; findViewById looks only inside
     * it.
     */
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept so it can be reinstated after super.onCreate and later
        // listeners do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerAndInjectBean(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Any lookup outside the window from onCreateView to onDestroyView returns null.
        return (view == null ? null : view.findViewById(id));
    }

    @Override
    public void onDestroyView() {
        // Nulling first means lookups during the superclass teardown find nothing rather than the
        // detached tree.
        view = null;
        super.onDestroyView();
    }

    private void registerAndInjectBean(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so the presenter is in place for superclass code that reads
        // the field.
        this.presenter = ContextBoundDiagnosisPresenterImpl.create(this.getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the superclass has handled onViewCreated, so the widgets are bound only once
        // the tree is complete.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static OnlineOrderListFragmentBuilder builder() {
        return new OnlineOrderListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields must be assigned before initViews and init, which read them. An id
        // missing from the layout leaves its field null.
        this.emptyView = hasViews.findViewById(R.id.tipsView);
        this.recyclerView = (RecyclerView) hasViews.findViewById(R.id.mRecyclerView);
        this.refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout);
        this.initViews();
        this.init();
    }

    public static class OnlineOrderListFragmentBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        public ConsultOrderListFragment create() {
            ConsultOrderListFragment fragment_ = new OnlineOrderListFragment();
            // The builder's accumulated args Bundle becomes this fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }


    /**
     * Built once in the static initializer and shared by every call to describe onCreateView
     * executions.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory joinPointFactory = new org.aspectj.runtime.reflect.Factory("FragmentOnlineOrderListNew_.java", OnlineOrderListFragment.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.pay.FragmentOnlineOrderListNew_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
    }

    @Override
    public android.view.View onCreateView(final android.view.LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState) {
        // Each call gets its own join point holding this fragment as this and target and the three
        // arguments.
        final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(OnlineOrderListFragment.joinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        return (android.view.View) traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private static final Object traceOnCreateView(final OnlineOrderListFragment fragment, final LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState, final JoinPoint joinPoint, final CreateTrackAspect aspect, final org.aspectj.lang.ProceedingJoinPoint pjp) {

        //first before advice
        final String signature = pjp.getSignature().getDeclaringTypeName();
        // Indent is read before depth is raised: a top-level creation at depth 0 uses the depth-0
        // indent, while one started inside it would use depth 1.
        final String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        // 获取开始时间
        final Date start = new Date();
        // 格式化输出方法开始执行
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(start)), Log.ERROR);

        final android.view.View realCallResult = attachView(fragment, inflater, container, savedInstanceState, pjp);

        final Date end = new Date();
        // Elapsed milliseconds are end minus start; a start of 2000 and an end of 2040 log 40.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, DateUtils.formatDateTimeMillisAlt(end), (end.getTime() - start.getTime())), Log.ERROR);
        // Lowers depth again so the next creation at this level logs at the same indent.
        --CreateTrackAspect.depth;
        //last after advice：
        return realCallResult;
    }

    private static final View attachView(final OnlineOrderListFragment fragment, final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, final JoinPoint joinPoint) {
        // Storing the root here is what lets findViewById return widgets.
        return fragment.view = fragment.callSuperOnCreateView(inflater, container, savedInstanceState);
    }

    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Static methods cannot use super, so this instance method makes the superclass call for
        // them.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
