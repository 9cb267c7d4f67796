/*
 * Extends ServeListActivity with view injection, extras handling and creation tracing. onCreate
 * goes through traceOnCreate, which logs the start and the elapsed time around
 * onCreateWithNotifier. That method installs this instance's notifier, creates the presenter,
 * reads the extras and calls super.onCreate. Each setContentView override then notifies listeners,
 * so onViewChanged binds the views and runs initViews and init. IntentBuilder writes the _id and
 * _name extras that readExtras reads, and the show and hide empty-view calls are posted to the
 * main thread.
 */
package com.bm.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.combo.ComboServicePresenterWithContext;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VipServeListActivity_
extends ServeListActivity
implements HasViews, OnViewChangedListener
{

	/**
	 * readExtras copies this extra into serviceTypeId.
	 */
	public final static String EXTRA_ID = "_id";

	/**
	 * readExtras copies this extra into serviceTypeName.
	 */
	public final static String EXTRA_NAME = "_name";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Creation is routed through the tracing wrapper, which then runs the real work in
		// onCreateWithNotifier.
		JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
		traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinPoint );
		return;
	}

	private final static void onCreateWithNotifier(VipServeListActivity_ __self__, Bundle savedInstanceState, JoinPoint rj)
	{
		// Swapping in this instance's notifier means the listener registered in initComponents is
		// notified when super.onCreate sets the content view. The previous notifier is restored
		// afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(__self__.onViewChangedNotifier_);
		__self__.initComponents(savedInstanceState);
			__self__.superOnCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	// Logs the start and the duration of onCreate.
	private final static Object traceOnCreate( VipServeListActivity_ __self__, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint pj )
	{
		String shortName = pj.getSignature().getDeclaringTypeName();
		// depth is a shared static counter: each onCreate logs at the current indent and raises
		// it, so a nested onCreate logs one level deeper.
		String indent =  CreateTrackAspect.indentFor( aspect , CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		Date start = new Date();
		Debugger.printLevel( "CreateTrackAspect" , String.format( "%s%s onCreate before call@%s" , indent,shortName, DateUtils.formatDateTimeMillisAlt(start) ), 6 );
		VipServeListActivity_.onCreateWithNotifier(__self__, savedInstanceState, pj );
		Date end = new Date();
		// Elapsed time is end minus start in milliseconds; a start at t and an end 35 ms later
		// logs 35.
		Debugger.printLevel( "CreateTrackAspect" , String.format( "%s%s onCreate called@%s, 耗时:%d毫秒" , indent,shortName, DateUtils.formatDateTimeMillisAlt(end), (end.getTime()-start.getTime()) ), 6 );
		CreateTrackAspect.depth--;
		return null;
	}

	/**
	 * Must run before super.onCreate so the listener and the presenter exist when the layout is
	 * set.
	 */
	private void initComponents(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		
		comboPresenter = ComboServicePresenterWithContext.create( this );
		
		readExtras();
	}

	// Notifies the view listeners once the content view is set.
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	// Notifies the view listeners once the content view is set.
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	// Notifies the view listeners once the content view is set.
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * Starts an IntentBuilder aimed at this activity from a Context.
	 */
	public static VipServeListActivity_.IntentBuilder intent(Context context) {
		return new VipServeListActivity_.IntentBuilder(context);
	}

	/**
	 * A builder made from a support Fragment returns results to that fragment.
	 */
	public static VipServeListActivity_.IntentBuilder intent(Fragment supportFragment) {
		return new VipServeListActivity_.IntentBuilder(supportFragment);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only below SDK 5, where the framework does not dispatch onBackPressed itself; newer
		// versions reach it without this.
		if ((SdkVersionHelper.getSdkInt() < 5)&& (keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The view fields are assigned before initViews and init run, because both use them.
		refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
		recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
		emptyView = hasViews.findViewById(R.id.tipsView);

		initViews();
		init();
	}

	/**
	 * Set once by the static initializer and reused by every onCreate.
	 */
	private static JoinPoint.StaticPart onCreateJoinPoint = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints()
	{
		Factory fact = new Factory( "VipServeListActivity_.java", VipServeListActivity_.class );
		onCreateJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onCreate", "com.bm.ui.vip.VipServeListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 42);
	}

	/**
	 * A field changes only when its key is present, so a missing extra or a null bundle leaves the
	 * current values in place.
	 */
	private void readExtras() {
		final Bundle args_ = getIntent().getExtras();
		if (args_ != null) {
			if (args_.containsKey(EXTRA_ID)) {
				serviceTypeId = args_.getString(EXTRA_ID);
			}
			if (args_.containsKey(EXTRA_NAME)) {
				serviceTypeName = args_.getString(EXTRA_NAME);
			}
		}

	}

	// Reads the extras again from the new intent.
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras();
	}
	/**
	 * Bound to the main looper, so the empty-view calls posted below run on the UI thread whatever
	 * thread makes them.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());


	@Override
	public void showEmptyView() {
	    // Posts a ServeListRefreshRunnable to the main thread instead of calling the parent
	    // directly.
	    handler_.post(new ServeListRefreshRunnable(this));
	}

	@Override
	public void hideEmptyView() {
	    // Posts a ServeListLoadRunnable to the main thread instead of calling the parent directly.
	    handler_.post(new ServeListLoadRunnable(this));
	}

	public static class IntentBuilder
	extends ActivityIntentBuilder<VipServeListActivity_.IntentBuilder> {

		private Fragment fragment_;

		public IntentBuilder(Context context) {
			super(context, VipServeListActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), VipServeListActivity_.class);
			fragment_ = fragment;
		}

		/**
		 * A fragment gets the result itself and an Activity context goes through ActivityCompat
		 * with lastOptions. Any other context is started plainly, and no result comes back.
		 */
		@Override
		public void startForResult(int requestCode) {
			if (fragment_!= null) {
				fragment_.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
		}

		public VipServeListActivity_.IntentBuilder id(String id) {
			return super.extra(EXTRA_ID, id);
		}

		public VipServeListActivity_.IntentBuilder name(String name) {
			return super.extra(EXTRA_NAME, name);
		}
	}

	/**
	 * Lets posted Runnables reach ServeListActivity's version past the posting override.
	 */
	void superShowEmptyView() {
		super.showEmptyView();
	}

	void superHideEmptyView() {
		super.hideEmptyView();
	}

	/**
	 * Lets the static onCreateWithNotifier reach the parent onCreate.
	 */
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
