/*
 * Adds onCreate timing, presenter creation, view binding and an intent builder to
 * BabyPlanActivity. onCreate runs through traceOnCreate, which logs around performOnCreate.
 * performOnCreate creates planPresenter before the parent's onCreate, then sets the layout. That
 * setContentView fires onViewChanged, which binds the three expandable items, the list and the
 * header back button, then calls onSubmit. No intent extras are read.
 */
package com.bm.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.babyplan.ContextBabyPlanListPresenter;
import com.dalneto.ui.components.ExpandableItem;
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

public final class BabyPlanActivity_
    extends BabyPlanActivity
    implements HasViews, OnViewChangedListener
{

  private static JoinPoint.StaticPart createJoinPoint = null;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  static {
    // Runs at class load, so createJoinPoint is set before any onCreate uses it.
    initJoinPoints();
  }

  // 为onCreate的执行时间跟踪创建连接点
  private static void initJoinPoints() {
    Factory factory = new Factory("BabyPlanActivity_.java", BabyPlanActivity_.class);
    createJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.notification.BabyPlanActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    JoinPoint joinPoint = Factory.makeJP(createJoinPoint, this, this, savedInstanceState);
    // The join point is passed both as JoinPoint and cast to ProceedingJoinPoint; the cast one
    // supplies the logged class name.
    traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
  }

  private static final Object traceOnCreate(BabyPlanActivity_ this_1, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect CreateTrackAspect_thisInstance, ProceedingJoinPoint thisJoinPointStaticPart) {
    String className_ = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    // The indent is taken before depth is incremented, so an onCreate nested inside this one logs
    // one level deeper.
    String indent_ = CreateTrackAspect.indentFor(CreateTrackAspect_thisInstance, CreateTrackAspect.depth);
    CreateTrackAspect.depth++;
    java.util.Date startTime_ = new java.util.Date();
    String startString_ = DateUtils.formatDateTimeMillisAlt(startTime_);
    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent_, className_, startString_), 6);
    // The logged duration is end minus start in milliseconds. For example, a start of 500 and an
    // end of 620 log 耗时:120毫秒.
    this_1.performOnCreate(savedInstanceState, thisJoinPointStaticPart);
    // 记录结束时间
    java.util.Date endTime_ = new java.util.Date();
    String endString_ = DateUtils.formatDateTimeMillisAlt(endTime_);

    // 调用之后的信息处理
    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent_, className_, endString_, endTime_.getTime() - startTime_.getTime()), 6);
    CreateTrackAspect.depth--;
    return null;
  }

  private void performOnCreate(Bundle savedInstanceState, JoinPoint thisJoinPoint) {
    // Makes this instance's notifier current so the listener registration in initFromBundle lands
    // on it; the earlier notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    // Runs before super.onCreate, so planPresenter exists when the parent's onCreate runs.
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored; the override below notifies this instance's notifier,
    // which calls onViewChanged.
    setContentView(R.layout.layout_act_babyplan);
  }

  private void initFromBundle(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    planPresenter = ContextBabyPlanListPresenter.of(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload notifies after setting the content, so the view lookups see the new layout.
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

  public static BabyPlanActivity_.BabyPlanActivityBuilder intentBuilder(Context context) {
    return new BabyPlanActivity_.BabyPlanActivityBuilder(context);
  }

  public static BabyPlanActivity_.BabyPlanActivityBuilder intentBuilder(Fragment supportFragment) {
    return new BabyPlanActivity_.BabyPlanActivityBuilder(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only below SDK level 5 is a non-repeated back key turned into onBackPressed; super still
    // receives the event.
    if (SdkVersionHelper.getSdkInt()< 5) {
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
    // Each lookup yields null when the current layout lacks that id.
    laterItem = ((ExpandableItem) hasViews.findViewById(R.id.item_later));
    recyclerView = ((RecyclerView) hasViews.findViewById(R.id.list));
    middleItem = ((ExpandableItem) hasViews.findViewById(R.id.item_middle));
    earlierItem = ((ExpandableItem) hasViews.findViewById(R.id.item_earlier));
    View view_ = hasViews.findViewById(R.id.baseheader_back);
    // The click listener is attached only when the layout has the header back button.
    if (view_!= null) {
      view_.setOnClickListener(new BabyPlanActivityClickListener(this));
    }
    // Runs after every view field is assigned.
    onSubmit();
  }

  public static class BabyPlanActivityBuilder
      extends ActivityIntentBuilder<BabyPlanActivity_.BabyPlanActivityBuilder>
  {

    private Fragment fragment;

    public BabyPlanActivityBuilder(Context context) {
      super(context, BabyPlanActivity_.class);
    }

    public BabyPlanActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), BabyPlanActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      // A builder made from a fragment starts from the fragment. Otherwise an Activity context
      // starts for a result, and any other context starts without one, so requestCode is dropped.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent);
      }
    }

  }

}
