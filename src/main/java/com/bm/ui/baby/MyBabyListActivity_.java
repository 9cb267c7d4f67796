/*
 * Subclass of MyBabyListActivity that logs onCreate timing through the CreateTrackAspect singleton
 * and creates the presenter before the base onCreate. Once a layout is set, it binds the recycler
 * view, the empty-tips view, the refresh layout and the two header buttons. Calls to show or hide
 * the empty view are posted to the main thread, and the nested builder launches the screen from a
 * context or a fragment.
 */
package com.bm.ui.baby;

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
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.babyinfo.BabyInfoInitPresenter;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.dalneto.ui.components.CircleRefreshLayout;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBabyListActivity_ extends MyBabyListActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
   * showEmptyView or hideEmptyView.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    JoinPoint joinPoint= Factory.makeJP(methodExecutionJoinPoint, this, this, savedInstanceState);
    CreateTrackAspect createTrackAspect=CreateTrackAspect.getInstance();
    traceOnCreate(this,savedInstanceState,joinPoint,createTrackAspect,(ProceedingJoinPoint)joinPoint);
  }

  /**
   * Uses the same notifier swap as the news screen, but sets no layout here, so onViewChanged runs
   * only when one of the setContentView overrides below is called.
   */
  private void onCreateInternal(Bundle savedInstanceState, JoinPoint thisJoinPoint) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Creates the presenter before super.onCreate, so it is already set when the base onCreate
    // runs.
    injectServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void injectServices(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.presenter = BabyInfoInitPresenter.create(this);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static MyBabyListActivityIntentBuilder intent(Context context) {
    return new MyBabyListActivityIntentBuilder(context);
  }

  public static MyBabyListActivityIntentBuilder intent(Fragment fragment) {
    return new MyBabyListActivityIntentBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
    {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // These three lookups are not null-checked, so a layout that lacks an id leaves that field
    // null; only the two header listeners are guarded. initViews and then initViews3 run last,
    // after every field and listener is in place.
    this.recyclerView = ((RecyclerView)hasViews.findViewById(R.id.mRecyclerView));
    this.emptyView = hasViews.findViewById(R.id.tipsView);
    this.refreshLayout = ((CircleRefreshLayout)hasViews.findViewById(R.id.circleRefreshLayout));
    View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
    if (view_baseheader_back != null) {
      view_baseheader_back.setOnClickListener(new MyBabyListClickListener(this));
    }
    View view_baseheader_func = hasViews.findViewById(R.id.baseheader_func);
    if (view_baseheader_func != null) {
      view_baseheader_func.setOnClickListener(new MyBabyListViewClickListener(this));
    }
    initViews();
    initViews3();
  }

  @Override
  public void showEmptyView()
  {
    // Posting makes the change asynchronous: this returns at once and the base showEmptyView runs
    // on a later main-thread turn, even when called from the main thread.
    this.handler.post(new MyBabyListRefreshRunnable(this));
  }

  @Override
  public void hideEmptyView()
  {
    // Also posted, so a show followed by a hide on this handler runs in that same order after both
    // calls return.
    this.handler.post(new MyBabyListLoadRunnable(this));
  }
    
  /**
   * This initializer runs before the static block below because it comes first in the text; placed
   * after the block, it would reset the join point to null.
   */
  private static JoinPoint.StaticPart methodExecutionJoinPoint = null;
  static {
    bindRefresh();
  }
  // Creates the static join point used to trace the execution of onCreate
  private static void bindRefresh() {
    Factory factory = new Factory("MyBabyListActivity_.java",MyBabyListActivity_.class);
    methodExecutionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", 
    		"com.bm.ui.baby.MyBabyListActivity_",
    		"android.os.Bundle", "savedInstanceState", "",
    		"void"), 40);
    }
  private static final Object traceOnCreate(MyBabyListActivity_ target, Bundle savedInstanceState, JoinPoint joinPoint, 
		    CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
  {
    String typeName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
    // The indent comes from the depth before the increment, so nested onCreate calls log one level
    // deeper than their caller.
    String spaces = CreateTrackAspect.indentFor(aspect, aspect.depth);
    aspect.depth= (1+aspect.depth);
    Date beginTime = new  Date();
    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", spaces,typeName,
    		DateUtils.formatDateTimeMillisAlt(beginTime)), 6);
    target.onCreateInternal(savedInstanceState,  (JoinPoint) proceedingJoinPoint);
    Date endTime = new  Date();
    // Elapsed time is end minus begin in milliseconds: a start at 5000 and an end at 5120 log 120.
    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", spaces,typeName,
    		DateUtils.formatDateTimeMillisAlt(endTime),endTime.getTime()-beginTime.getTime()), 6);
    // Brings depth back once the call returns; the method always returns null, and onCreate
    // ignores that value.
    aspect.depth-=1;
    return null;
    }
    // The posted runnables reach the base methods through these, not the posting overrides.
    void superShowEmptyView() {
        super.showEmptyView();
    }

    void superHideEmptyView() {
        super.hideEmptyView();
    }

    public static class MyBabyListActivityIntentBuilder extends ActivityIntentBuilder<MyBabyListActivityIntentBuilder>
    {
      private Fragment fragment_;

      public MyBabyListActivityIntentBuilder(Context context)
      {
        super(context, MyBabyListActivity_.class);
      }

      public MyBabyListActivityIntentBuilder(Fragment fragment) {
        // The fragment's activity is the builder's context, so the fragment should be attached
        // when the builder is made.
        super(fragment.getActivity(), MyBabyListActivity_.class);
        this.fragment_ = fragment;
      }

      @Override
      public void startForResult(int requestCode) {
        // A fragment is tried first, so the result returns to it; next an Activity context goes
        // through ActivityCompat with any saved options; any other context starts the activity
        // without a result and ignores requestCode.
        if (this.fragment_ != null)
          this.fragment_.startActivityForResult(this.intent, requestCode);
        else if ((this.context instanceof Activity))
          ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
        else
          this.context.startActivity(this.intent);
      }
    }
  }
