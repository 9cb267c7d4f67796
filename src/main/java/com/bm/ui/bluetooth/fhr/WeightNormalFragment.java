/*
 * A concrete WeightHelper2 fragment. In onCreate it injects the app and the weight converter, it
 * keeps the inflated root view for findViewById, and it wraps onCreateView in a timing trace.
 * onCreateView builds a join point from the static traceFactory and calls traceOnCreateView. That
 * method logs before and after invokeSuperOnCreateView, which runs the parent's onCreateView and
 * stores rootView. New instances come from Builder.create.
 */
package com.bm.ui.bluetooth.fhr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.bm.util.ResourceBmiLabels;

import java.util.Date;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

// 减肥正常的
public final class WeightNormalFragment extends WeightHelper2 implements HasViews
{
	private View rootView;
	/**
	 * Collects the listeners registered while this fragment initializes, and notifies them from
	 * onViewCreated.
	 */
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(traceFactory, this, this, new Object[]{inflater, container, savedInstanceState});
		return (View) traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// Swaps in this fragment's notifier during injection and super.onCreate, then restores the
		// previous one, so that registrations made in between land on viewNotifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		initInjected(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private static void initTracing() {

		// Runs once from the static block, so traceFactory is set before any onCreateView call.
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("WeightNormalHelper_.java", WeightNormalFragment.class);
		traceFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.bluetooth.helper.WeightNormalHelper_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 45);
	}

	private static final java.lang.Object traceOnCreateView(final WeightNormalFragment fragment, final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint, CreateTrackAspect trackAspect, final org.aspectj.lang.ProceedingJoinPoint thisJoinPoint)
	{
		String sign = thisJoinPoint.getSignature().getDeclaringTypeName();
		// CreateTrackAspect.depth is shared static state. It is read here for indentation, raised
		// before the wrapped call and lowered after it, so nested creations log further indented.
		String indent = CreateTrackAspect.indentFor(trackAspect, CreateTrackAspect.depth);
		++CreateTrackAspect.depth;
		Date startDate = new Date();
		Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { indent, sign, DateUtils.formatDateTimeMillisAlt(startDate) }), 6);

		final java.lang.Object view = invokeSuperOnCreateView(fragment, inflater, container, savedInstanceState, thisJoinPoint);

		Date endDate = new Date();
		// Logs the elapsed time in milliseconds between the two Date readings.
		Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, sign, DateUtils.formatDateTimeMillisAlt(endDate), Long.valueOf(endDate.getTime() - startDate.getTime())}), 6);

		--CreateTrackAspect.depth;
		return view;
	}

	@Override
	public View findViewById(int id)
	{
		// Returns null before onCreateView stores the root and after onDestroyView clears it.
		return (rootView == null ? null : rootView.findViewById(id));
	}

	private static final View invokeSuperOnCreateView(final WeightNormalFragment fragment, final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint)
	{
		// Stores the root so that findViewById can search it.
		fragment.rootView = fragment.superOnCreateView(inflater, container, savedInstanceState);
		return fragment.rootView;
	}

	private static org.aspectj.lang.JoinPoint.StaticPart traceFactory = null;
	static {
		initTracing();
	}

	@Override
	public void onDestroyView()
	{
		// Clears the field before the parent's teardown, so this fragment no longer holds the
		// destroyed view tree.
		rootView = null;
		super.onDestroyView();
	}

	private void initInjected(Bundle savedInstanceState)
	{
		/*状态全局*/
		this.app = BMApplication_.getInstance();
		weightConverter = ResourceBmiLabels.create(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Fires the listeners collected in viewNotifier once the view exists.
		viewNotifier.notifyViewChanged(this);
	}

	public static WeightNormalFragment.Builder builder() {
		return new WeightNormalFragment.Builder();
	}

	public static class Builder extends FragmentBuilder<WeightNormalFragment.Builder, WeightHelper2>
	{
		@Override
		public WeightHelper2 build()
		{
			// build and create both return a new fragment that carries the builder's arguments.
			return create();
		}

		public WeightHelper2 create()
		{
			WeightNormalFragment fragment = new WeightNormalFragment();
			fragment.setArguments(this.args);
			return fragment;
		}
	}

	private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
