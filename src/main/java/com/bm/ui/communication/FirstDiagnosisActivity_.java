/*
 * Wraps FirstDiagnosisActivity so that creating it also sets up view binding, timing logs and
 * intent building around the base screen. onCreate builds an AspectJ join point and hands it to
 * the timing advice. The advice logs before and after running the real creation steps and logs the
 * time taken between them. Those steps register this activity as a view listener, create the
 * presenter, run the base onCreate and set the layout. Each setContentView overload then notifies
 * the listener, so onViewChanged wires the back button and calls onSubmit once the views exist.
 * The nested builder makes the intents that open this screen.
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
import com.bm.presentation.booking.ContextUserListPresenter;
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

public final class FirstDiagnosisActivity_
  extends FirstDiagnosisActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Static description of the onCreate execution, built once by the static initializer and shared
   * by every join point that onCreate creates.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Per-instance notifier that every setContentView overload fires; during onCreate it is made the
   * current notifier so that this activity registers into it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory localFactory = new Factory("FirstDiagnosisActivity_.java", FirstDiagnosisActivity_.class);
    ajc$tjp_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.FirstDiagnosisActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // A new join point is made for each call, with this activity as both this and target and the
    // bundle as its argument. The same object is passed as the ProceedingJoinPoint because the
    // advice runs the real body itself.
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramBundle);
    onCreate_aroundBody1$advice(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    // The base class inflates the layout first, so the notification below reaches onViewChanged
    // when the views can already be found.
    super.setContentView(paramInt);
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
  
  public static FirstDiagnosisActivityIntentBuilder builder(Context context)
  {
    return new FirstDiagnosisActivityIntentBuilder(context);
  }
  
  /**
   * Fragment variant, so that startForResult can route the result back to the fragment instead of
   * its activity.
   */
  public static FirstDiagnosisActivityIntentBuilder builder(android.support.v4.app.Fragment fragment)
  {
    return new FirstDiagnosisActivityIntentBuilder(fragment);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. On SDK levels below 5, only the first press, not its
    // repeats, is turned into onBackPressed, and the event still goes on to the base handler
    // afterwards.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Runs after each setContentView, so the lookup searches the current layout. If the layout has
    // no back header, the lookup returns null and no click handler is attached.
    View localView = hasViews.findViewById(R.id.baseheader_back);
    if (localView != null) {
      localView.setOnClickListener(new FirstDiagnosisClickDelegate(this));
    }
    // Called on every view change, after the back button is wired, so it works on the views just
    // inflated.
    onSubmit();
  }
  
  private static final Object onCreate_aroundBody1$advice(FirstDiagnosisActivity_ activity, Bundle savedInstanceState, JoinPoint ajc$tjp_0, CreateTrackAspect aspectOf, ProceedingJoinPoint pjp) {
       // The tag is the declaring type name from the join point's signature. depth is a shared
       // static counter, so an onCreate that runs inside another gets a deeper indent.
       String tag = pjp.getSignature().getDeclaringTypeName();
       String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
       CreateTrackAspect.depth++;
       Date startTime = new Date();
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(startTime)}), 6);
       onCreate_aroundBody0(activity, savedInstanceState, pjp);
       Date finishTime = new Date();
       // Elapsed time is finish minus start in milliseconds; for example, a start at 1000 and a
       // finish at 1045 logs 45.
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(finishTime), Long.valueOf(finishTime.getTime() - startTime.getTime())}), 6);
       // Lowering depth again lets the next onCreate at the same level log with the same indent.
       CreateTrackAspect.depth--;
       return null;
   }
  
  private static final void onCreate_aroundBody0(FirstDiagnosisActivity_ activity, Bundle savedInstanceState, JoinPoint ajc$tjp_0) {
       // replaceNotifier installs this activity's notifier as the current one and returns the one
       // it replaced, so the registration that follows lands in this activity's notifier.
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.onViewChangedNotifier_);
       activity.registerListenerAndPresenter(savedInstanceState);
       // The listener and presenter are in place before the base onCreate runs, so that call can
       // already use the presenter.
       activity.callSuperOnCreate(savedInstanceState);
       // Putting the previous notifier back before the layout is set means later registrations no
       // longer go into this activity's notifier.
       OnViewChangedNotifier.replaceNotifier(previousNotifier);
       // Setting the layout fires this activity's notifier, which leads to onViewChanged.
       activity.setContentView(R.layout.layout_act_first_diagnosis);
   }
  
  private void registerListenerAndPresenter(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.presenter = ContextUserListPresenter.create(this);
  }
  
  private void callSuperOnCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public static class FirstDiagnosisActivityIntentBuilder
    extends ActivityIntentBuilder<FirstDiagnosisActivityIntentBuilder>
  {
    /**
     * Set only by the fragment constructor; when present, it makes the fragment the one that
     * starts the activity for a result.
     */
    private android.support.v4.app.Fragment fragmentSupport_;
    
    public FirstDiagnosisActivityIntentBuilder(Context context)
    {
      super(context, FirstDiagnosisActivity_.class);
    }
    
    public FirstDiagnosisActivityIntentBuilder(android.support.v4.app.Fragment fragment)
    {
      // The fragment's host activity is the context the intent is built with.
      super(fragment.getActivity(), FirstDiagnosisActivity_.class);
      this.fragmentSupport_ = fragment;
    }
    
    @Override
    public void startForResult(int requestCode)
    {
      // Start order: the fragment if one was given, else the Activity context with the request
      // code and the last options, else a plain start.
      if (this.fragmentSupport_ != null) {
        this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      } else if ((this.context instanceof Activity)) {
        android.support.v4.app.ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        // A context that is not an Activity cannot receive results, so the intent is started
        // without the request code or options.
        this.context.startActivity(this.intent);
      }
    }
  }
  
}
