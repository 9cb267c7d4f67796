/*
 * Wraps the mall web activity with onCreate timing, view binding, intent-extra reading and an
 * intent builder. onCreate goes through traceOnCreate, which logs the start and end of
 * performOnCreate. performOnCreate reads the URL extra and the application before the parent's
 * onCreate runs, then sets the layout. That setContentView fires onViewChanged, which binds
 * mallRoot and webView and calls getText to start loading. Back presses requested from JavaScript
 * are posted to the main thread before the parent handles them.
 */
package com.bm.ui.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MallActivity_
    extends MallWebActivity
    implements HasViews, OnViewChangedListener
{
  /**
   * withUrl writes the same key, and readIntentExtras reads it, so URLs supplied by either path
   * end up in url.
   */
  public static final String EXTRA_URL = "extra_url";
  /**
   * Filled once by the static block below; onCreate builds each runtime join point from it.
   */
  private static JoinPoint.StaticPart createJoinPoint = null;
  /**
   * Per-instance notifier; it is current only while performOnCreate runs, so only this activity's
   * listener registers on it.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts them.
   */
  private Handler handler = new Handler(Looper.getMainLooper());;

  static {
    // Runs at class load, so createJoinPoint is set before any onCreate uses it.
    initJoinPoints();
  }

  // 为onCreate的执行时间跟踪创建连接点
  private static void initJoinPoints() {
    Factory factory = new Factory("MallActivity_.java", MallActivity_.class);
    createJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.mall.MallActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 42);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    JoinPoint joinPoint = Factory.makeJP(createJoinPoint, this, this, savedInstanceState);
    // The same join point is passed twice, once as JoinPoint and once cast to ProceedingJoinPoint;
    // the cast one supplies the class name that gets logged.
    traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
  }

  private static final Object traceOnCreate(MallActivity_ this_1, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect CreateTrackAspect_thisInstance, ProceedingJoinPoint thisJoinPointStaticPart) {
    String className_ = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    // The indent comes from the depth before the increment, so an onCreate traced while this one
    // is running is logged one level deeper.
    String indent_ = CreateTrackAspect.indentFor(CreateTrackAspect_thisInstance, CreateTrackAspect.depth);
    CreateTrackAspect.depth++;
    java.util.Date startTime_ = new java.util.Date();
    String startString_ = DateUtils.formatDateTimeMillisAlt(startTime_);
    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent_, className_, startString_), 6);
    // Elapsed time is the end time minus the start time, in milliseconds. For example, a start of
    // 1000 and an end of 1250 log 耗时:250毫秒.
    this_1.performOnCreate(savedInstanceState, thisJoinPointStaticPart);
    // 记录结束时间
    java.util.Date endTime_ = new java.util.Date();
    String endString_ = DateUtils.formatDateTimeMillisAlt(endTime_);

    // 调用之后的信息处理
    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent_, className_, endString_, endTime_.getTime() - startTime_.getTime()), 6);
    // Returns depth to this level for the next trace.
    CreateTrackAspect.depth--;
    return null;
  }

  private void performOnCreate(Bundle savedInstanceState, JoinPoint thisJoinPoint) {
    // Makes this instance's notifier current so that registerOnViewChangedListener in
    // initFromBundle attaches this activity to it; the earlier notifier is put back after
    // super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    // Runs before super.onCreate, so url and appContext are already set when the parent's onCreate
    // runs.
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs last, after the notifier is restored; the setContentView override then notifies this
    // instance's notifier, which calls onViewChanged.
    setContentView(R.layout.layout_act_mall);
  }

  private void initFromBundle(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    appContext = BMApplication_.getInstance();
    readIntentExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies after the content is set, so onViewChanged finds the
    // new views however the content was set.
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier.notifyViewChanged(this);
  }

  public static MallActivity_.MallActivityBuilder intentBuilder(Context context) {
    return new MallActivity_.MallActivityBuilder(context);
  }

  public static MallActivity_.MallActivityBuilder intentBuilder(Fragment supportFragment) {
    return new MallActivity_.MallActivityBuilder(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only below SDK level 5 is a non-repeated back key turned into onBackPressed. In every case
    // the event is still passed to super.
    if (SdkVersionHelper.getSdkInt() < 5) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (event.getRepeatCount() == 0) {
          onBackPressed();
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mallRoot = ((ViewGroup) hasViews.findViewById(R.id.mallRoot));
    webView = ((WebView) hasViews.findViewById(R.id.webView));
    // Called only after both fields are assigned, because getText configures and loads webView.
    getText();
  }

  private void readIntentExtras() {
    Intent intent_ = getIntent();
    Bundle intentExtras_ = intent_.getExtras();
    // With no extras, url keeps its current value, and getText then falls back to the default mall
    // address.
    if (intentExtras_ == null) {
      return ;
    }
    if (intentExtras_.containsKey(EXTRA_URL)) {
      url = intentExtras_.getString(EXTRA_URL);
    }
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // Re-reads the URL extra whenever a new intent is set; this does not reload the page.
    readIntentExtras();
  }

  @Override
  public void handleBackPress() {
    // JavaScript bridge calls such as onSubmit arrive off the main thread, so the parent's history
    // check or finish is posted to the main looper.
    handler.post(new Runnable() {


      @Override
      public void run() {
        MallActivity_.super.handleBackPress();
      }
    }
    );
  }

  public static class MallActivityBuilder
      extends ActivityIntentBuilder<MallActivity_.MallActivityBuilder>
  {

    private Fragment fragment;

    public MallActivityBuilder(Context context) {
      super(context, MallActivity_.class);
    }

    public MallActivityBuilder(Fragment fragment) {
      // Uses the fragment's activity as the context, and keeps the fragment so startForResult can
      // start from it.
      super(fragment.getActivity(), MallActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      // A builder made from a fragment starts from the fragment. Otherwise an Activity context
      // starts for a result, and any other context starts the activity without a result, so
      // requestCode is dropped.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent);
      }
    }

    public MallActivity_.MallActivityBuilder withUrl(String url) {
      // Uses the same key string as EXTRA_URL.
      return super.extra("extra_url", url);
    }

  }

}
