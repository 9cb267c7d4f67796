/*
 * Subclass of ViewImageActivity that reads its launch extras, binds its views and provides a way
 * to launch it. Inside a logged and timed onCreate, it registers with its own notifier and copies
 * the data string and the original-image location from the intent extras before the parent
 * onCreate runs. It then restores the previous notifier and sets the image layout. That triggers
 * onViewChanged, which binds the progress bar and image view and calls initImage, so initImage
 * sees the extras already in place. setIntent rereads the extras, and IntentBuilder writes them
 * under the same keys.
 */
package com.bm.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.SmoothImageView;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewImageActivity_ extends ViewImageActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Extra keys read by readExtras; withData and withOriginalImage write the same literal
	 * strings.
	 */
	public static final String ORG_IMAGE_EXTRA = "org_image";
	public static final String DATA_EXTRA = "data";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private static JoinPoint.StaticPart onCreateJoinPoint = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints(){
		Factory joinPointFactory = new Factory("ViewImageActivity_.java", ViewImageActivity_.class);
		onCreateJoinPoint = joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig("1","onCreate","com.bm.ui.chat.ViewImageActivity_","android.os.Bundle","savedInstanceState","","void"),41);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint,this,this,savedInstanceState);
		traceOnCreate(this,savedInstanceState,joinPoint, CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
	}

	// Logs the start and the duration of onCreate around the real call
	private static final Object traceOnCreate(ViewImageActivity_ viewImageActivity,Bundle bundle,JoinPoint joinPoint,CreateTrackAspect createTrackAspect1,org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
		String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
		String indent = CreateTrackAspect.indentFor(createTrackAspect1, CreateTrackAspect.depth);
		// Raising the shared depth around the call makes any traced onCreate reached inside it log
		// one indent deeper. The duration is date2 minus date1 in milliseconds.
		CreateTrackAspect.depth++;
		Date date1 = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils.formatDateTimeMillisAlt(date1)), 6);
		onCreateWithListeners(viewImageActivity,bundle,proceedingJoinPoint);
		Date date2 = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, methodName, DateUtils.formatDateTimeMillisAlt(date2), Long.valueOf(date2.getTime() - date1.getTime())}), 6);
		CreateTrackAspect.depth--;
		return null;
	}

	private static final void onCreateWithListeners(ViewImageActivity_ viewImageActivity, Bundle bundle,JoinPoint joinPoint) {
		OnViewChangedNotifier onViewChangedNotifier  =viewImageActivity.onViewChangedNotifier_;
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
				replaceNotifier(onViewChangedNotifier);
		// The extras are read before the parent onCreate, so data and originalImage are set while
		// it runs.
		viewImageActivity.injectViewListener(bundle);
		viewImageActivity.callSuperOnCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the notifier is restored, yet still reaches onViewChanged through the
		// instance notifier; this binds the views and starts initImage.
		viewImageActivity.setContentView(R.layout.layout_act_viewimage);

	}


	private void injectViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readExtras();
	}

	private void callSuperOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		// Below SDK level 5, only the first back press, not key repeats, calls onBackPressed;
		// super still receives the event.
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
		progressBar = (ProgressBar) hasViews.findViewById(R.id.view_image_progress);
		imageView = (SmoothImageView) hasViews.findViewById(R.id.view_image);
		// Runs only after both views are assigned.
		initImage();
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A new intent refreshes data and originalImage; a key absent from it leaves the earlier
		// value in place.
		readExtras();
	}

	private void readExtras() {
		Bundle bundle = getIntent().getExtras();

		// With no extras, both fields keep their current values.
		if (bundle != null) {
			if (bundle.containsKey(DATA_EXTRA)) {
				data = (String) bundle.getString(DATA_EXTRA);
			}
			if (bundle.containsKey(ORG_IMAGE_EXTRA)) {
				// The stored value must be an OriginalImageLocation, or the cast throws
				// ClassCastException.
				originalImage = (OriginalImageLocation) bundle.getSerializable(ORG_IMAGE_EXTRA);
			}
		}
	}

	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

		private Fragment fragment_;

		public IntentBuilder(Context context) {
			super(context, ViewImageActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), ViewImageActivity_.class);
			fragment_ = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// A fragment receives the result itself, and an Activity context uses ActivityCompat
			// with any stored options. A plain context just starts the activity without the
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

		public IntentBuilder withData(String data) {
			// Stores the string under the data key and returns the same builder for chaining.
			return (IntentBuilder) super.extra("data", data);
		}

		public IntentBuilder withOriginalImage(OriginalImageLocation originalImage) {
			return (IntentBuilder) super.extra("org_image", originalImage);
		}

	}

}
