/*
 * Subclass of CartActivity that binds its views and provides a way to launch it. onCreate is
 * logged and timed like the parent's, then onCreateWithListeners makes this instance's notifier
 * current, registers the activity as a view listener, runs the parent onCreate, restores the
 * previous notifier and sets the cart layout. Setting the layout triggers onViewChanged, which
 * looks up the WebView and call button and then calls getText to load the page, so those fields
 * are only usable after that point. IntentBuilder creates the launch intent from a Context or a
 * Fragment.
 */
package com.bm.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartMainActivity_ extends CartActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Holds the listeners registered while it was the current notifier; every setContentView
	 * overload notifies it.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	static {
		initJoinPoints();
	}

	// Assigned by initJoinPoints() from the static block above
	private static JoinPoint.StaticPart onCreateJoinPoint2;
	static private void initJoinPoints(){
		Factory joinPointFactory=new Factory("CartMainActivity_.java",CartMainActivity_.class);
		onCreateJoinPoint2=joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig("1","onCreate","com.bm.ui.cart.CartMainActivity_","android.os.Bundle","savedInstanceState","","void"),36);
	}

	@Override
	public void onCreate(Bundle bundle) {
		JoinPoint joinPoint= Factory.makeJP(onCreateJoinPoint2,this,this,bundle);
		// The parent onCreate also wraps itself, so one launch writes two nested pairs of log
		// lines, the inner pair indented one level deeper.
		traceOnCreate(this,bundle,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);

	}

	// Logs the start and the duration of onCreate around the real call
	private static final Object traceOnCreate(CartMainActivity_ cartMainActivity_  , Bundle bundle , JoinPoint joinPoint ,CreateTrackAspect createTrackAspect1,org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
		Date date2;
		String str = proceedingJoinPoint.getSignature().getDeclaringTypeName();
		String indentFor = CreateTrackAspect.indentFor(createTrackAspect1, CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		Date date1 = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indentFor, str, DateUtils.formatDateTimeMillisAlt(date1)}), 6);
		onCreateWithListeners(cartMainActivity_, bundle,proceedingJoinPoint);
		date2 = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indentFor, str, DateUtils.formatDateTimeMillisAlt(date2), Long.valueOf(date2.getTime() - date1.getTime())}), 6);
		CreateTrackAspect.depth--;
		return null;
	}

	private static final void onCreateWithListeners(CartMainActivity_  cartMainActivity , Bundle bundle,JoinPoint joinPoint){
		OnViewChangedNotifier onViewChangedNotifier  = cartMainActivity.onViewChangedNotifier_;
		// The swap must come before registration, because registerOnViewChangedListener adds to
		// whichever notifier is current. The previous notifier is put back afterwards so the swap
		// does not outlast this call.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
				replaceNotifier(onViewChangedNotifier);
		cartMainActivity.injectViewListener(bundle);
		cartMainActivity.callSuperOnCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the notifier is restored. It still reaches this activity because
		// notifyViewChanged uses the instance field, and this is the step that binds the views and
		// loads the page.
		cartMainActivity.setContentView(R.layout.layout_act_cartmain);
	}


	private void callSuperOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	private void injectViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
		// Below SDK level 5, the first back press calls onBackPressed, and key repeats do not. The
		// event is still passed to super at every level.
		if (SdkVersionHelper.getSdkInt() < 5) if (keyCode ==
			KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		webView = ((WebView) hasViews.findViewById(com.alibaba.openim.kit.R.id.webview));
		callButton = ((Button) hasViews.findViewById(R.id.bt_call));
		// getText runs only after both fields are assigned, because it sets a listener on
		// callButton and loads into webView.
		getText();
	}

	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

		private Fragment fragment_;

		public IntentBuilder(Context context) {
			super(context, CartMainActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			// Uses the fragment's activity as the context and keeps the fragment so that the
			// result goes back to it.
			super(fragment.getActivity(), CartMainActivity_.class);
			fragment_ = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// A fragment gets the result in its own callback, and an Activity context goes through
			// ActivityCompat with any stored options. Any other context just starts the activity,
			// and the request code is dropped.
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
