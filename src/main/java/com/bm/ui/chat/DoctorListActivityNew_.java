/*
 * Extends DoctorListActivityNew with setup around its lifecycle. During a logged and timed
 * onCreate, it makes its own notifier current, registers itself as a view listener, and fills the
 * message service and doctor presenter before the parent onCreate runs, then restores the previous
 * notifier. Whenever a setContentView overload runs, onViewChanged binds the refresh layout, empty
 * view, list and header buttons, then calls initViews and initViews5 in that order. showEmptyView
 * and hideEmptyView are deferred through one main-looper Handler. IntentBuilder starts the
 * activity from a Context or a Fragment.
 */
package com.bm.ui.chat;

import android.app.Activity;
import android.content.Context;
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
import com.bm.service.ServiceHolder;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.doctor.DoctorListPresenterFactory;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of DoctorListActivityNew. It sets up services, binds views and header click
 * handlers, and sends the empty-view calls to the main thread.
 */
public final class DoctorListActivityNew_ extends DoctorListActivityNew
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper at construction, so posts from any thread run on the UI thread in
	 * the order they were posted.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());


	/**
	 * Filled by initJoinPoints in the static initializer and reused for every onCreate.
	 */
	private static JoinPoint.StaticPart onCreateJoinPoint = null;
	static {
		initJoinPoints();
	}
	private static void initJoinPoints(){
		Factory joinPointFactory = new Factory("DoctorListActivityNew_.java", DoctorListActivityNew_.class);
		onCreateJoinPoint = joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig("1","onCreate","com.bm.ui.chat.DoctorListActivityNew_","android.os.Bundle","savedInstanceState","","void"),41);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint=Factory.makeJP(onCreateJoinPoint,this,this,savedInstanceState);
		traceOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
	}

	// Logs the start and the duration of onCreate around the real call
	private static final Object traceOnCreate(DoctorListActivityNew_ doctorListActivityNew_ ,Bundle bundle,JoinPoint joinPoint,CreateTrackAspect createTrackAspect1,org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
		String methodName=proceedingJoinPoint.getSignature().getDeclaringTypeName();
		String indent=CreateTrackAspect.indentFor(createTrackAspect1,CreateTrackAspect.depth);
		// depth is shared and raised around the call, so any traced onCreate reached inside it
		// logs with a deeper indent. The logged duration is the millisecond difference between the
		// two timestamps, for example 2000 and 2030 give 30.
		CreateTrackAspect.depth++;
		Date date1=new Date();
		Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils.formatDateTimeMillisAlt(date1)), 6);
		onCreateWithListeners(doctorListActivityNew_,bundle,proceedingJoinPoint);
		Date date2 = new Date();
		Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, methodName, DateUtils.formatDateTimeMillisAlt(date2), Long.valueOf(date2.getTime() - date1.getTime())}), 6);
		CreateTrackAspect.depth--;
		return null;
	}

	private static final void onCreateWithListeners(DoctorListActivityNew_ doctorListActivityNew_ ,Bundle bundle,JoinPoint joinPoint) {
		OnViewChangedNotifier onViewChangedNotifier  =doctorListActivityNew_.onViewChangedNotifier_;
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
				replaceNotifier(onViewChangedNotifier);
		// The service and presenter are assigned here, before the parent onCreate, so both fields
		// are already set while it runs.
		doctorListActivityNew_.injectViewListener(bundle);
		doctorListActivityNew_.callSuperOnCreate(bundle);
		// No layout is set in this method; views bind only when some setContentView overload runs
		// and notifies.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void callSuperOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}




	private void injectViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		messageService = ServiceHolder.getInstance(this);
		doctorPresenter = DoctorListPresenterFactory.of(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each overload notifies only after the content is in place, so the lookups in
		// onViewChanged can find the new views.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static IntentBuilder intentBuilder(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder intentBuilder(Fragment fragment) {
		return new IntentBuilder(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
		emptyView = ((View) hasViews.findViewById(R.id.tipsView));
		recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
		View view = hasViews.findViewById(R.id.baseheader_back);
		// A failed lookup is skipped, so a layout without this header view leaves it without a
		// listener instead of throwing.
		if (view != null) {
			view.setOnClickListener(DoctorListActivityNew_.this::onClick);
		}
		View view2 = hasViews.findViewById(R.id.baseheader_func);
		if (view2 != null) {
			view2.setOnClickListener(DoctorListActivityNew_.this::onClick);
		}
		// Runs after every field above is bound, initViews first and then initViews5.
		DoctorListActivityNew_.this.initViews();
		DoctorListActivityNew_.this.initViews5();
	}

	// Runs on the main thread
	@Override
	public void showEmptyView() {
		// The caller returns before the view changes; the parent method runs later on the main
		// thread.
		handler_.post(new Runnable() {
			@Override
			public void run() {
				DoctorListActivityNew_.super.showEmptyView();
			}
		});
	}

	// Runs on the main thread
	@Override
	public void hideEmptyView() {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				DoctorListActivityNew_.super.hideEmptyView();
			}
		});
	}

	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

		private Fragment fragment_;

		public IntentBuilder(Context context) {
			super(context, DoctorListActivityNew_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), DoctorListActivityNew_.class);
			fragment_ = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// A fragment receives the result itself, and an Activity context uses ActivityCompat
			// with any stored options. A plain context just starts the activity and ignores the
			// request code.
			if (fragment_ != null) {
				fragment_.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
		}

	}

}
