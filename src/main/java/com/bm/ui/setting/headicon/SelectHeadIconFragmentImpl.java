/*
 * The subclass actually used as the fragment instance. It keeps the inflated root view for
 * findViewById, runs view injection during onCreate under its own change notifier, and wraps
 * onCreateView with timing logs. onCreateView builds an AspectJ join point from the static part
 * prepared in the class initializer and passes it to trackOnCreateView. That method logs before
 * and after callSuperOnCreateView, together with the elapsed milliseconds. The nested builder only
 * creates an instance and attaches its argument bundle.
 */
package com.bm.ui.setting.headicon;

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

public final class SelectHeadIconFragmentImpl extends SelectHeadIconFragment implements HasViews
{
	private View rootView;

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
	    // The argument array mirrors the parameters of onCreateView, so the join point describes
	    // this call.
	    JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart,this,this,new Object[]{inflater,container,savedInstanceState});
	    return (View) trackOnCreateView(this,inflater,container,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// Makes this fragment's notifier the current one during injection and super.onCreate, then
		// restores whichever notifier was current before, so the swap only lasts for this call.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		injectViews(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	/**
	 * 记录创建前后的时间和耗时
	 */
	private static Object trackOnCreateView(SelectHeadIconFragmentImpl fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
	{
		// Logs the declaring type recorded in onCreateViewStaticPart, not the runtime class.
		String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
		// The shared static depth sets the indent, so nested tracked creations log one level
		// deeper; it is raised before the call and lowered after it.
		String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		// Elapsed time is end minus start in milliseconds: start 1000 and end 1035 log 35.
		Date start = new Date();
		Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils.formatTime(start)), 6);
		View view = fragment.callSuperOnCreateView(inflater, container, savedInstanceState, proceedingJoinPoint);
		Date end = new Date();
		Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils.formatTime(end), end.getTime() - start.getTime()), 6);
		CreateTrackAspect.depth--;
		return view;
	}

	@Override
	public View findViewById(final int id)
	{
		// Returns null before onCreateView has stored rootView and after onDestroyView has cleared
		// it.
		return (rootView == null) ? null : rootView.findViewById(id);
	}

	private View callSuperOnCreateView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState,final JoinPoint joinPoint){
		// Storing the root here is what lets findViewById find views.
		rootView = super.onCreateView(inflater,container,savedInstanceState);
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// Cleared before super.onDestroyView, so lookups no longer reach the discarded view
		// hierarchy.
		rootView = null;
		super.onDestroyView();
	}

	private void injectViews(final Bundle savedInstanceState)
	{
		// no views to inject.
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Notifies only after super.onViewCreated, so listeners see the view fully created.
		viewChangedNotifier.notifyViewChanged(this);
	}

	/**
	 * The fragment builder for the {@link SelectHeadIconFragment} fragment.
	 */
	public static class SelectHeadIconFragmentBuilder extends FragmentBuilder
	{
		/**
		 * Build the fragment associated with the builder values.
		 * @see #build()
		 */
		public SelectHeadIconFragment create()
		{
			SelectHeadIconFragmentImpl fragment_ = new SelectHeadIconFragmentImpl();
			// Attaches the builder's argument bundle before the new instance is returned.
			fragment_.setArguments(args);
			return fragment_;
		}

		@Override
		public Object build()
		{
			return create();
		}
	}

	/**
	 * Create a builder that create the fragment {@link SelectHeadIconFragment} with
	 * specified arguments.
	 */
	public static SelectHeadIconFragmentImpl.SelectHeadIconFragmentBuilder builder()
	{
		return new SelectHeadIconFragmentImpl.SelectHeadIconFragmentBuilder();
	}

	static { initJoinPoints(); }
	private static void initJoinPoints(){
		// Runs once when the class loads; the field declared below has no initializer, so the
		// value assigned here is kept.
		Factory factory = new Factory("SelectHeadIconHelper_.java", SelectHeadIconFragmentImpl.class);
		onCreateViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.setting.helper.SelectHeadIconHelper_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 43);
	}

	private static JoinPoint.StaticPart onCreateViewStaticPart;
}
