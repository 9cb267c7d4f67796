/*
 * Wraps HospitalDoctorListActivity so that its creation is timed, its hospital and department come
 * from intent extras, and its views are bound when a layout is set. onCreate passes a join point
 * to the timing advice, which logs before and after running the creation steps. Those steps
 * register this activity with its own notifier and set the presenter, doctor service and extras
 * before the base onCreate runs; no layout is set during them. Whenever a setContentView overload
 * runs, onViewChanged binds the refresh layout, list and empty view, wires the back button, then
 * calls initViews and initDoctorList. showEmptyView and hideEmptyView are posted to the main
 * thread and then run the base versions.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.HospitalPresenterFactory;
import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.IHospitalModel;
import com.bm.service.ServiceHolder;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.CircleRefreshLayout;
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

public final class HospitalDoctorListActivityNew_
  extends HospitalDoctorListActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Extra keys read by injectExtras; the builder's withDepart and withHospital write the same
   * literals.
   */
  public static final String EXTRA_DEPART = "depart";
  public static final String EXTRA_HOSPITAL = "hospital";
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Bound to the main looper, so the tasks it runs execute on the main thread whichever thread
   * posts them.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  /**
   * Per-instance notifier. Each setContentView overload fires it, and it is current while onCreate
   * registers this activity.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory localFactory = new Factory("HospitalDoctorListActivityNew_.java", HospitalDoctorListActivityNew_.class);
    ajc$tjp_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.HospitalDoctorListActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 46);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The join point holds this activity and the bundle; the advice takes it as a
    // ProceedingJoinPoint and runs the creation body.
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramBundle);
    onCreate_aroundBody1$advice(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // The base class inflates first, so onViewChanged can find the views when the notifier fires.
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
  
  public static HospitalDoctorListActivityIntentBuilder builder(Context context)
  {
    return new HospitalDoctorListActivityIntentBuilder(context);
  }
  
  public static HospitalDoctorListActivityIntentBuilder builder(android.support.v4.app.Fragment fragment)
  {
    // Keeps the fragment so that a result comes back to it.
    return new HospitalDoctorListActivityIntentBuilder(fragment);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Below SDK level 5, only the first press calls
    // onBackPressed, and the base handler still gets the event.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // These fields are reassigned on each view change; a view missing from the layout leaves its
    // field null.
    this.refreshLayout = ((CircleRefreshLayout)hasViews.findViewById(R.id.circleRefreshLayout));
    this.recyclerView = ((RecyclerView)hasViews.findViewById(R.id.mRecyclerView));
    this.emptyView = hasViews.findViewById(R.id.tipsView);
    View localView = hasViews.findViewById(R.id.baseheader_back);
    if (localView != null) {
      // Clicks on the back header are forwarded to this activity's onClick.
      localView.setOnClickListener(this::onClick);
    }
    // initViews runs before initDoctorList, and both run after the fields are bound.
    initViews();
    initDoctorList();
  }
  
  private static final Object onCreate_aroundBody1$advice(HospitalDoctorListActivityNew_ hospitalDoctorListActivityNew_, Bundle savedInstanceState, JoinPoint ajc$tjp_0, CreateTrackAspect aspectOf, ProceedingJoinPoint pjp) {
       String tag = pjp.getSignature().getDeclaringTypeName();
       // The static depth counter gives an onCreate nested inside another a deeper indent in the
       // log.
       String indent = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
       CreateTrackAspect.depth++;
       Date startTime = new Date();
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(startTime)}), 6);
       onCreate_aroundBody0(hospitalDoctorListActivityNew_, savedInstanceState, pjp);
       Date finishTime = new Date();
       // Logs finish minus start in milliseconds; for example, a start at 300 and a finish at 420
       // gives 120.
       Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, tag, DateUtils.formatDateTimeMillisAlt(finishTime), Long.valueOf(finishTime.getTime() - startTime.getTime())}), 6);
       // Restores depth so the next creation at this level logs at the same indent.
       CreateTrackAspect.depth--;
       return null;
   }
  
  // Lets the posted tasks reach the base implementations
  static void callSuperShowEmptyView(HospitalDoctorListActivityNew_ activity)
  {
    activity.superShowEmptyView();
  }
  
  /**
   * Static bridge, like the one above, used by the posted hide task.
   */
  static void callSuperHideEmptyView(HospitalDoctorListActivityNew_ activity)
  {
    activity.superHideEmptyView();
  }
  
  private static final void onCreate_aroundBody0(HospitalDoctorListActivityNew_ hospitalDoctorListActivityNew_, Bundle savedInstanceState, JoinPoint ajc$tjp_0) {
       // Makes this activity's notifier current while registering, keeping the previous one so it
       // can be restored.
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(hospitalDoctorListActivityNew_.onViewChangedNotifier_);
       hospitalDoctorListActivityNew_.registerListener(savedInstanceState);
       // The presenter, service and extras are all set before the base onCreate runs, so that call
       // can use them.
       hospitalDoctorListActivityNew_.callSuperOnCreate(savedInstanceState);
       // Creation ends here without setting a layout, so onViewChanged runs only once some
       // setContentView overload is called on this activity.
       OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }
  
  private void registerListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter and the service are both built from this activity as their context.
    this.presenter = HospitalPresenterFactory.of(this);
    this.doctorService = ServiceHolder.getInstance(this);
    injectExtras();
  }
  
  private void injectExtras()
  {
    // A missing extras bundle or a missing key leaves depart and hospital unchanged.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      if (bundle.containsKey(EXTRA_DEPART)) {
        this.depart = ((IHospitalDepartModel)bundle.getParcelable(EXTRA_DEPART));
      }
      if (bundle.containsKey(EXTRA_HOSPITAL)) {
        this.hospital = ((IHospitalModel)bundle.getParcelable(EXTRA_HOSPITAL));
      }
    }
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Re-reads the extras so that a replaced intent also updates depart and hospital.
    injectExtras();
  }
  
  private void callSuperOnCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public void showEmptyView()
  {
    // Posting defers the base showEmptyView to the main looper, even when called on the main
    // thread, so it runs after the current message finishes.
    this.handler_.post(() -> callSuperShowEmptyView(this));
  }
  
  @Override
  public void hideEmptyView()
  {
    // Deferred like showEmptyView; both go through the same queue, so calls posted in order run in
    // that order.
    this.handler_.post(() -> callSuperHideEmptyView(this));
  }
  
  public static class HospitalDoctorListActivityIntentBuilder
    extends ActivityIntentBuilder<HospitalDoctorListActivityIntentBuilder>
  {
    /**
     * Set only by the fragment constructor; when present, startForResult uses the fragment.
     */
    private android.support.v4.app.Fragment fragmentSupport_;
    
    public HospitalDoctorListActivityIntentBuilder(Context context)
    {
      super(context, HospitalDoctorListActivityNew_.class);
    }
    
    public HospitalDoctorListActivityIntentBuilder(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), HospitalDoctorListActivityNew_.class);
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
        // A non-Activity context cannot return results, so the intent is started plainly.
        this.context.startActivity(this.intent);
      }
    }
    
    public HospitalDoctorListActivityIntentBuilder withDepart(IHospitalDepartModel value)
    {
      // Stored under "depart", which injectExtras reads back into depart.
      return super.extra("depart", value);
    }
    
    public HospitalDoctorListActivityIntentBuilder withHospital(IHospitalModel value)
    {
      return super.extra("hospital", value);
    }
  }
  
  /**
   * Private bridges that reach the base implementations, which the posted lambdas cannot do
   * through super.
   */
  private void superShowEmptyView()
  {
    super.showEmptyView();
  }
  
  private void superHideEmptyView()
  {
    super.hideEmptyView();
  }
  
}
