/*
 * Subclass of MyFragmentBill that wires its views and presenter and times onCreateView. onCreate
 * registers this fragment with a private OnViewChangedNotifier and creates the presenter.
 * onCreateView is routed through traceOnCreateView, which logs around callOnCreateView and stores
 * the returned view. onViewCreated then fires the notifier, so onViewChanged looks up the views
 * and runs initViews and initBillList; FragmentBuilder_ creates instances with arguments attached.
 */
package com.bm.ui.pay;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.order.ContextBoundDiagnosisPresenter;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyFragmentBill_ extends MyFragmentBill implements HasViews, OnViewChangedListener {

	/**
	 * Built once by the static initializer and shared by every call; onCreateView wraps it with
	 * the call's arguments in a new JoinPoint.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	private View contentView_;
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MyFragmentBill_.java", MyFragmentBill_.class);
		joinPointStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreateView", "com.bm.ui.pay.MyFragmentBill_",
				"android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
				"inflater:container:savedInstanceState", "", "android.view.View"), 47);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
		return (View) traceOnCreateView(this, inflater, container, savedInstanceState, jp, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) jp);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier makes viewChangedNotifier_ the current notifier while initDependencies
		// registers this fragment, then the previous one is restored so later registrations go
		// elsewhere.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		initDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	// Logs the time spent in onCreateView around the original call
	private static final Object traceOnCreateView(MyFragmentBill_ fragment, LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
		String name = proceedingJoinPoint.getSignature().getDeclaringTypeName();
		String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
		// depth is a shared static counter, so a traced call nested inside this one gets a deeper
		// indent; it is decremented after the call.
		CreateTrackAspect.depth++;
		Date start = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, name, DateUtils.formatDateTimeMillisAlt(start)), 6);
		View view = fragment.callOnCreateView(inflater, container, savedInstanceState, proceedingJoinPoint);
		Date end = new Date();
		// Wall-clock milliseconds: a start at 1000 and an end at 1042 log a duration of 42.
		long duration = end.getTime() - start.getTime();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, name, DateUtils.formatDateTimeMillisAlt(end), duration), 6);
		CreateTrackAspect.depth--;
		return view;
	}

	@Override
	public View findViewById(int id) {
		// Returns null before onCreateView has stored a view and after onDestroyView clears it, so
		// lookups never reach a stale layout.
		return contentView_ == null ? null : contentView_.findViewById(id);
	}

	private View callOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint jp) {
		// Kept so findViewById searches this fragment's own layout when onViewChanged runs.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared before the base teardown, so findViewById returns null from then on.
		contentView_ = null;
		super.onDestroyView();
	}

	private void initDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned here, before super.onCreate, so the presenter exists when initBillList later
		// calls presenter.setView.
		presenter = ContextBoundDiagnosisPresenter.create(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires only after the base handling, by which time contentView_ holds the layout that
		// onViewChanged searches.
		viewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout);
		emptyView = hasViews.findViewById(R.id.tipsView);
		recyclerView = (RecyclerView) hasViews.findViewById(R.id.mRecyclerView);
		// Fields are assigned first, and initBillList runs after initViews because it binds
		// refreshLayout.
		initViews();
		initBillList();
	}

	public static class FragmentBuilder_ extends FragmentBuilder {

		@Override
		public MyFragmentBill build() {
			// Builds the generated subclass rather than MyFragmentBill, so the wiring above
			// applies; args come from the FragmentBuilder base.
			MyFragmentBill_ fragment_ = new MyFragmentBill_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
