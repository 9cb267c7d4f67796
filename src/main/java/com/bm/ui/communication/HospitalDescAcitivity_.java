/*
 * Wraps HospitalDescActivity so that it reads a hospital model from the launching intent, times
 * its creation and binds its views. onCreate hands a join point to the timing advice, which logs a
 * start time and runs the creation steps. Those steps register this activity with its own notifier
 * and copy the "data" extra into hospitalModel, all before the base onCreate runs. Setting the
 * layout then fires the notifier, and onViewChanged stores the name, level, address, phone and
 * description views, wires the back button and calls getText. The nested builder attaches the
 * model under the same key that injectExtras reads.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IHospitalModel;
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

public final class HospitalDescAcitivity_
  extends HospitalDescActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Extra key under which the hospital model travels; withHospital writes the same literal, so the
   * two must stay equal.
   */
  public static final String EXTRA_DATA = "data";
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Per-instance notifier. Each setContentView overload fires it, and it is the current notifier
   * while onCreate registers this activity.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory localFactory = new Factory("HospitalDescAcitivity_.java", HospitalDescAcitivity_.class);
    ajc$tjp_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.HospitalDescAcitivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The join point carries this activity and the bundle; the advice receives it as a
    // ProceedingJoinPoint and then runs the creation body.
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramBundle);
    onCreate_aroundBody1$advice(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // The base class inflates first, so the views exist when the notifier calls onViewChanged.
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
  
  public static HospitalDescActivityIntentBuilder builder(Context context)
  {
    return new HospitalDescActivityIntentBuilder(context);
  }
  
  public static HospitalDescActivityIntentBuilder builder(android.support.v4.app.Fragment fragment)
  {
    // Keeps the fragment so that a started result returns to it.
    return new HospitalDescActivityIntentBuilder(fragment);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Below SDK level 5, a first, unrepeated press calls
    // onBackPressed before the base handler also receives the event.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each field is replaced on every view change. A view missing from the layout makes its field
    // null, because casting null yields null.
    this.telText = ((TextView)hasViews.findViewById(R.id.h_tel_text));
    this.descWebView = ((WebView)hasViews.findViewById(R.id.info_text));
    this.levelText = ((TextView)hasViews.findViewById(R.id.dengji));
    this.addressText = ((TextView)hasViews.findViewById(R.id.h_address_text));
    this.nameText = ((TextView)hasViews.findViewById(R.id.h_name));
    View localView = hasViews.findViewById(R.id.baseheader_back);
    if (localView != null) {
      localView.setOnClickListener(new HospitalDescClickListener(this));
    }
    // Runs last, after the fields are bound and the back button is wired, so it can fill those
    // views.
    getText();
  }
  
  private static final Object onCreate_aroundBody1$advice(HospitalDescAcitivity_ hospitalDesc, Bundle savedInstanceState, JoinPoint ajc$tjp_0, CreateTrackAspect aspectOf, ProceedingJoinPoint pjp) {
       String tag = pjp.getSignature().getDeclaringTypeName();
       // The static depth counter sets the indent, so an onCreate nested inside another logs one
       // level deeper.
       String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
       CreateTrackAspect.depth++;
       Date startTime = new Date();
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(startTime)}), 6);
       onCreate_aroundBody0(hospitalDesc, savedInstanceState, pjp);
       Date finishTime = new Date();
       // The elapsed value is finish minus start in milliseconds; for example, a start at 5000 and
       // a finish at 5120 logs 120.
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(finishTime), Long.valueOf(finishTime.getTime() - startTime.getTime())}), 6);
       // Returns depth to its prior value so later creations at this level share the same indent.
       CreateTrackAspect.depth--;
       return null;
   }
  
  private static final void onCreate_aroundBody0(HospitalDescAcitivity_ hospitalDesc, Bundle savedInstanceState, JoinPoint ajc$tjp_0) {
       // Swaps in this activity's notifier and keeps the old one to restore after registration.
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(hospitalDesc.onViewChangedNotifier_);
       // Registers the listener and also injects extras, so hospitalModel is set before the base
       // onCreate and the layout need it.
       hospitalDesc.registerListener(savedInstanceState);
       hospitalDesc.callSuperOnCreate(savedInstanceState);
       // Restored before the layout is set, so only this activity's registration went into its
       // notifier.
       OnViewChangedNotifier.replaceNotifier(previousNotifier);
       hospitalDesc.setContentView(R.layout.layout_act_hospital_detail);
   }
  
  private void registerListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }
  
  private void injectExtras()
  {
    // With no extras, or no "data" key, hospitalModel is left unchanged and no exception is
    // raised.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey(EXTRA_DATA)) {
        // The parcelable is cast to IHospitalModel; a value of another type under this key would
        // raise a ClassCastException.
        this.hospitalModel = ((IHospitalModel)bundle.getParcelable(EXTRA_DATA));
      }
    }
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Re-reads the extras so that a replaced intent also updates hospitalModel.
    injectExtras();
  }
  
  private void callSuperOnCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public static class HospitalDescActivityIntentBuilder
    extends ActivityIntentBuilder<HospitalDescActivityIntentBuilder>
  {
    /**
     * Set only by the fragment constructor; when present, startForResult goes through the
     * fragment.
     */
    private android.support.v4.app.Fragment fragmentSupport_;
    
    public HospitalDescActivityIntentBuilder(Context context)
    {
      super(context, HospitalDescAcitivity_.class);
    }
    
    public HospitalDescActivityIntentBuilder(android.support.v4.app.Fragment fragment)
    {
      // The fragment's host activity is the context the intent is built with.
      super(fragment.getActivity(), HospitalDescAcitivity_.class);
      this.fragmentSupport_ = fragment;
    }
    
    @Override
    public void startForResult(int requestCode)
    {
      // Tries the fragment first, then an Activity context with the request code and options.
      if (this.fragmentSupport_ != null) {
        this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      } else if ((this.context instanceof Activity)) {
        android.support.v4.app.ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        // A non-Activity context cannot return results, so it gets a plain start without the
        // request code.
        this.context.startActivity(this.intent);
      }
    }
    
    public HospitalDescActivityIntentBuilder withHospital(IHospitalModel value)
    {
      // Stores the model under "data", which injectExtras reads back into hospitalModel when the
      // screen starts.
      return super.extra("data", value);
    }
  }
  
}
