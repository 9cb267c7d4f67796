/*
 * Wraps HealthCounselorActivity so that its creation is timed and logged and its views are wired
 * once the layout is set. onCreate passes a join point to the timing advice, which logs a start
 * time and runs the creation steps. Those steps register this activity with its own notifier, run
 * the base onCreate and set the layout, and then the advice logs the elapsed milliseconds. Setting
 * the layout fires the notifier, so onViewChanged attaches the back and find-consultant click
 * listeners and then calls getText. The nested builder opens this screen from a Context or a
 * support Fragment.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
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

public final class HealthCounselorActivity_
  extends HealthCounselorActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Describes the onCreate execution; it is created in the static initializer and reused by each
   * join point that onCreate builds.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Per-instance notifier. While onCreate registers this activity it is the current notifier, and
   * each setContentView overload fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory localFactory = new Factory("HealthCounselorActivity_.java", HealthCounselorActivity_.class);
    ajc$tjp_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.HealthCounselorActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Each call makes a join point holding this activity and the bundle; the advice takes it as a
    // ProceedingJoinPoint and runs the creation body directly.
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramBundle);
    onCreate_aroundBody1$advice(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after the base call ensures the layout is already inflated when onViewChanged
    // searches it.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static HealthCounselorActivityIntentBuilder builder(Context context)
  {
    return new HealthCounselorActivityIntentBuilder(context);
  }
  
  /**
   * Keeps the fragment so that results started from the builder come back to that fragment.
   */
  public static HealthCounselorActivityIntentBuilder builder(android.support.v4.app.Fragment fragment)
  {
    return new HealthCounselorActivityIntentBuilder(fragment);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. On SDK levels below 5, a first press without repeats
    // calls onBackPressed, and the base handler still receives the event.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup may return null if the current layout lacks that view; the null checks then skip
    // that listener rather than failing.
    View backView = hasViews.findViewById(R.id.baseheader_back);
    if (backView != null) {
      backView.setOnClickListener(new HealthCounselorClickListener(this));
    }
    View findConsultantView = hasViews.findViewById(R.id.bt_findConsultant);
    if (findConsultantView != null) {
      findConsultantView.setOnClickListener(new HealthCounselorSecondClickListener(this));
    }
    // Runs after both listeners are attached, on each view change, so it sees the views of the
    // layout just set.
    getText();
  }
  
  private static final Object onCreate_aroundBody1$advice(HealthCounselorActivity_ healthCounselor, Bundle savedInstanceState, JoinPoint ajc$tjp_0, CreateTrackAspect aspectOf, ProceedingJoinPoint pjp) {
       String tag = pjp.getSignature().getDeclaringTypeName();
       // depth is a static counter shared by every activity using this advice; it sets the indent,
       // so a nested onCreate logs one level deeper.
       String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
       CreateTrackAspect.depth++;
       Date startTime = new Date();
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(startTime)}), 6);
       onCreate_aroundBody0(healthCounselor, savedInstanceState, pjp);
       Date finishTime = new Date();
       // Logs finish minus start in milliseconds; for example, a start at 2000 and a finish at
       // 2030 gives 30.
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(finishTime), Long.valueOf(finishTime.getTime() - startTime.getTime())}), 6);
       // Brings depth back to its value before this call, so that sibling creations log at the
       // same indent.
       CreateTrackAspect.depth--;
       return null;
   }
  
  private static final void onCreate_aroundBody0(HealthCounselorActivity_ healthCounselor, Bundle savedInstanceState, JoinPoint ajc$tjp_0) {
       // Makes this activity's notifier current and keeps the replaced one so it can be restored
       // after registration.
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(healthCounselor.onViewChangedNotifier_);
       healthCounselor.registerListener(savedInstanceState);
       // Registration happens before the base onCreate, so a layout set inside that call would
       // already reach onViewChanged.
       healthCounselor.callSuperOnCreate(savedInstanceState);
       // The previous notifier is restored before the layout is set, so only the registration
       // above went into this activity's notifier.
       OnViewChangedNotifier.replaceNotifier(previousNotifier);
       // Setting the layout fires the notifier and so triggers onViewChanged for this activity.
       healthCounselor.setContentView(R.layout.layout_act_health_counselor);
   }
  
  private void registerListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  private void callSuperOnCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public static class HealthCounselorActivityIntentBuilder
    extends ActivityIntentBuilder<HealthCounselorActivityIntentBuilder>
  {
    /**
     * Only the fragment constructor sets this field; it decides whether the fragment starts the
     * activity.
     */
    private android.support.v4.app.Fragment fragmentSupport_;
    
    public HealthCounselorActivityIntentBuilder(Context context)
    {
      super(context, HealthCounselorActivity_.class);
    }
    
    public HealthCounselorActivityIntentBuilder(android.support.v4.app.Fragment fragment)
    {
      // Uses the fragment's host activity as the context for building the intent.
      super(fragment.getActivity(), HealthCounselorActivity_.class);
      this.fragmentSupport_ = fragment;
    }
    
    @Override
    public void startForResult(int requestCode)
    {
      // The fragment is tried first, then an Activity context with the request code and last
      // options.
      if (this.fragmentSupport_ != null) {
        this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      } else if ((this.context instanceof Activity)) {
        android.support.v4.app.ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        // A plain Context has no way to return a result, so only the intent is started and the
        // request code and options are not used.
        this.context.startActivity(this.intent);
      }
    }
  }
  
}
