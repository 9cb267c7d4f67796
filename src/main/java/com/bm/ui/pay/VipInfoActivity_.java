/*
 * Subclass of VipInfoActivity that injects its dependencies, wires its views and times onCreate.
 * onCreate builds a JoinPoint and passes it to traceOnCreate, which logs before and after
 * callOnCreateWithNotifier; that method registers this activity with a private notifier, sets app
 * and presenter, and runs the base onCreate. Each setContentView override fires the notifier, so
 * onViewChanged finds the views, attaches the back-button listener and runs initViews and
 * afterViews. refreshData is posted to the main thread, and VipInfoActivityIntentBuilder builds
 * launch intents.
 */
package com.bm.ui.pay;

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

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.privilege.PrivilegePresenterImpl;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VipInfoActivity_
  extends VipInfoActivity
  implements HasViews, OnViewChangedListener {

  /**
   * Created once in the static initializer below and reused for every onCreate call.
   */
  private static JoinPoint.StaticPart joinPointStaticPart = null;  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Bound to the main looper, so tasks posted by refreshData run on the UI thread whatever thread
   * calls it.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  static {
    refreshUser();
  }

	private static void refreshUser() {
		org.aspectj.runtime.reflect.Factory feb = new org.aspectj.runtime.reflect.Factory("VipInfoActivity_.java", VipInfoActivity_.class);
		joinPointStaticPart = feb.makeSJP("method-execution", feb.makeMethodSig("1", "onCreate", "com.bm.ui.pay.VipInfoActivity_", "android.os.Bundle", "savedInstanceState", "",
				"void"), 41);
	}

  @Override
  public void onCreate(Bundle savedInstanceState) {
	// The same jp object is passed twice: once as JoinPoint and once cast to ProceedingJoinPoint.
	JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, savedInstanceState);
	traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance() , (org.aspectj.lang.ProceedingJoinPoint) jp); 
  }


	// Logs the time spent in onCreate around the original call
	private static final Object traceOnCreate(VipInfoActivity_ profileActivity, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspect,
			org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
		String name = proceedingJoinPoint.getSignature().getDeclaringTypeName();
		String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
		// depth is a shared static counter; it sets the indent of nested traced calls and is
		// restored after the call returns.
		CreateTrackAspect.depth++;
		Date start = new Date();

	    Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s", indent, name, DateUtils.formatDateTimeMillisAlt(start)),6);
		profileActivity.callOnCreateWithNotifier(savedInstanceState, proceedingJoinPoint);
		Date end = new Date();
		long duration = end.getTime() - start.getTime();
		Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, name, DateUtils.formatDateTimeMillisAlt(end), duration),6);

		CreateTrackAspect.depth--;
		// Always null; the value only satisfies the Object return type.
		return null;
	}


private void callOnCreateWithNotifier(Bundle savedInstanceState,JoinPoint jp) {
        // The swap brackets initDependencies so this activity registers with viewChangedNotifier_;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void initDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // app and presenter are set before super.onCreate, so they exist before any view notification
    // can reach onViewChanged.
    app = BMApplication_.getInstance();
    presenter = PrivilegePresenterImpl.create(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies only after the base call has attached the layout, so onViewChanged can find views
    // by id.
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  public static VipInfoActivityIntentBuilder intentBuilder(Context context) {
    return new VipInfoActivityIntentBuilder(context);
  }

  public static VipInfoActivityIntentBuilder intentBuilder(Fragment fragment) {
    return new VipInfoActivityIntentBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only on SDK levels below 5 does the first press of the back key call onBackPressed here; the
    // event still goes on to the base handling.
    if (SdkVersionHelper.getSdkInt() < 5) {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        this.onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
    refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
    emptyView = hasViews.findViewById(R.id.tipsView);
    View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
    // The null check keeps a layout without a back button from failing here.
    if (view_baseheader_back != null) {
      view_baseheader_back.setOnClickListener(new VipInfoClickListener(this));
    }
    initViews();
    afterViews();
  }

  @Override
  public void refreshData() {
    // Posted rather than run directly, so the refresh happens later on the main thread.
    handler_.post(new VipInfoRefreshTask(this));
  }

  void superRefreshData() {
    // Package-level access to the base refreshData for code that cannot call super.
    super.refreshData();
  }

  public static class VipInfoActivityIntentBuilder
      extends ActivityIntentBuilder<VipInfoActivityIntentBuilder> {

    private Fragment fragment_;

    public VipInfoActivityIntentBuilder(Context context) {
      super(context, VipInfoActivity_.class);
    }

    public VipInfoActivityIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), VipInfoActivity_.class);
      fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      // A fragment builder starts through the fragment so the result returns there; an Activity
      // context uses ActivityCompat with lastOptions; any other Context just starts the activity
      // and requestCode is not used.
      if (fragment_ != null) {
        fragment_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
    }
  }

}
