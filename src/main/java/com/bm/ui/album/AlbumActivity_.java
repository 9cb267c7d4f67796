/*
 * Extends AlbumListActivity with view binding, presenter setup, a timed onCreate and main-thread
 * dispatch. onCreate builds a join point and passes it to traceOnCreate, which logs before and
 * after onCreateInternal. onCreateInternal installs this activity's notifier, registers the
 * activity as a view listener, creates the presenter and then runs the parent onCreate. Any
 * setContentView overload fires onViewChanged, which looks up the empty view, list and refresh
 * layout and then calls the parent's init methods. Four UI methods post their work to the main
 * looper, and the nested builder makes intents that launch this activity.
 */
package com.bm.ui.album;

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
import com.bm.presentation.album.AlbumPresenterImpl;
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

public final class AlbumActivity_
  extends AlbumListActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Filled once by the static initializer; every onCreate builds its runtime join point from it.
   */
  private static JoinPoint.StaticPart onCreateStaticPart = null;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper at construction, so work posted through it from any thread runs on
   * the UI thread.
   */
  private Handler mainHandler;
  
  static
  {
    reportDiscoverEvent();
  }
  
  public AlbumActivity_()
  {
    this.mainHandler = new Handler(Looper.getMainLooper());
  }
  
  // Builds the static join point that describes onCreate for the tracking aspect
  private static void reportDiscoverEvent()
  {
    Factory localJoinPointFactory = new Factory("AlbumActivity_.java", AlbumActivity_.class);
    // The signature describes onCreate taking a Bundle named savedInstanceState and returning
    // void, recorded as a method-execution join point.
    onCreateStaticPart = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onCreate", "com.bm.ui.album.AlbumActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Both this and the target are the activity, the bundle is the single argument, and the aspect
    // instance is fetched again on each call.
    JoinPoint localJoinPoint = Factory.makeJP(onCreateStaticPart, this, this, paramBundle);
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  // Logs when onCreate starts and ends and how long it took
  private static final Object traceOnCreate(AlbumActivity_ paramActivity, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    // The indent is taken for the current depth before the shared counter is raised, so any
    // tracked onCreate that runs inside this one logs at the next depth.
    String str2 = CreateTrackAspect.indentFor(paramAspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth++;
    Date localDate1 = new Date();
    Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", str2, str1, DateUtils.formatDateTime(localDate1)), 6);
    paramActivity.onCreateInternal(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // Elapsed time is the difference of the two Date readings in milliseconds; readings of 1000
    // and 1250 log 250.
    Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", str2, str1, DateUtils.formatDateTime(localDate2), Long.valueOf(localDate2.getTime() - localDate1.getTime())), 6);
    // Lowered again after the body returns, so an activity created later starts from the same
    // depth.
    CreateTrackAspect.depth--;
    return null;
  }
  
  private void onCreateInternal(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // replaceNotifier installs this instance's notifier and returns the previous one, which is put
    // back after the parent onCreate, so registrations made during creation go to this activity's
    // notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    // Runs before super.onCreate, so the listener and presenter are already in place if the
    // parent's onCreate sets the content view.
    initPresenter(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  private void initPresenter(Bundle paramBundle)
  {
    // Registers with whichever notifier is current, which onCreateInternal has just made this
    // activity's own.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.presenter = AlbumPresenterImpl.create(this);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying only after the layout is set lets onViewChanged find views in it; the other two
    // overloads do the same.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static AlbumIntentBuilder builder(Context paramContext)
  {
    return new AlbumIntentBuilder(paramContext);
  }
  
  public static AlbumIntentBuilder builder(Fragment paramFragment)
  {
    return new AlbumIntentBuilder(paramFragment);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 (back) with no repeat is turned into onBackPressed only on SDK levels below 5;
    // the event still goes to the parent in every case.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // A lookup gives null if the layout lacks that id; the fields are filled before initViews and
    // initViews2 run, so both can use them.
    this.emptyView = paramHasViews.findViewById(R.id.tipsView);
    this.recyclerView = ((RecyclerView)paramHasViews.findViewById(R.id.mRecyclerView));
    this.refreshLayout = ((CircleRefreshLayout)paramHasViews.findViewById(R.id.circleRefreshLayout));
    initViews();
    initViews2();
  }
  
  @Override
  public void hideEmptyView()
  {
    // Posting defers the parent's work to the main looper. It runs on the UI thread even when
    // called from a worker, and after the current message when called from the UI thread.
    this.mainHandler.post(new AlbumActivityAltRunnable(this));
  }
  
  @Override
  public void showEmptyView()
  {
    this.mainHandler.post(new AlbumActivityRunnable(this));
  }
  
  @Override
  public void showMessageOnUi(String paramString)
  {
    // Same deferred pattern; the message string travels with the posted runnable.
    this.mainHandler.post(new AlbumActivityMessageRunnable(this, paramString));
  }
  
  @Override
  public void renameContact(String paramString)
  {
    // Same deferred pattern; the string argument travels with the posted runnable.
    this.mainHandler.post(new AlbumActivityErrorRunnable(this, paramString));
  }
  
  // The posted runnables reach the annotated methods through these, not the posting overrides.
  void superHideEmptyView()
  {
    super.hideEmptyView();
  }
  
  void superShowEmptyView()
  {
    super.showEmptyView();
  }
  
  void superShowMessageOnUi(String paramString)
  {
    super.showMessageOnUi(paramString);
  }
  
  void superRenameContact(String paramString)
  {
    super.renameContact(paramString);
  }
  
  public static class AlbumIntentBuilder
    extends ActivityIntentBuilder<AlbumIntentBuilder>
  {
    private Fragment fragment_;
    
    public AlbumIntentBuilder(Context paramContext)
    {
      // Targets this activity class from the given context; starting for a result then depends on
      // whether that context is an Activity.
      super(paramContext, AlbumActivity_.class);
    }
    
    public AlbumIntentBuilder(Fragment paramFragment)
    {
      // Uses the fragment's host activity as context and keeps the fragment, so startForResult can
      // route the result back to it.
      super(paramFragment.getActivity(), AlbumActivity_.class);
      this.fragment_ = paramFragment;
    }
    
    @Override
    public void startForResult(int paramInt)
    {
      // A fragment builder starts through the fragment, and an Activity context goes through
      // ActivityCompat with any stored options. Any other context cannot receive results, so the
      // intent is started plainly and the request code is dropped.
      if (this.fragment_ != null) {
        this.fragment_.startActivityForResult(this.intent, paramInt);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
    }
  }
}
