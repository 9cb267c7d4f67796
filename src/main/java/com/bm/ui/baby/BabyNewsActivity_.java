/*
 * Subclass of BabyNewsActivity that sets up the screen. On creation it logs timing and nesting
 * depth through the CreateTrackAspect singleton, fills the presenter and the share model from the
 * launching intent, runs the base onCreate and then sets the layout. Setting the layout fires the
 * notifier, which calls onViewChanged; that attaches click listeners to the header, photo and
 * detail rows and then calls init(). The nested builder starts the activity from a context or a
 * fragment and can attach the IBabyShareModel extra that initModel reads back.
 */
package com.bm.ui.baby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.babyinfo.BabyInfoEditInitPresenter;
import com.bm.presentation.model.IBabyShareModel;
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

public final class BabyNewsActivity_ extends BabyNewsActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * shareModel and initModel both use this same key as string literals, so a change here must be
   * made in all three places.
   */
  public static final String EXTRA_BABY_SHARE_MODEL = "IBabyShareModel";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Builds the join point for this call from the static part made at class load, then leaves the
    // real work to traceOnCreate.
    JoinPoint joinPoint= Factory.makeJP(methodExecutionJoinPoint, this, this, savedInstanceState);
    CreateTrackAspect createTrackAspect=CreateTrackAspect.getInstance();
    traceOnCreate(this,savedInstanceState,joinPoint,createTrackAspect,(ProceedingJoinPoint)joinPoint);
  }

  private void onCreateInternal(Bundle savedInstanceState, JoinPoint thisJoinPoint) {
    // Makes this activity's notifier the current one so that registerOnViewChangedListener in
    // injectServices lands on it; the previous notifier is put back right after the base onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Runs before super.onCreate, so the presenter and the model are already set when the base
    // onCreate runs.
    injectServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Still reaches onViewChanged after the notifier swap is undone, because the override below
    // fires this.onViewChangedNotifier_ directly.
    setContentView(R.layout.layout_act_baby_news);
  }

  private void injectServices(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.presenter = BabyInfoEditInitPresenter.create(this);
    initModel();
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

  public static BabyNewsActivityIntentBuilder intent(Context context) {
    return new BabyNewsActivityIntentBuilder(context);
  }

  public static BabyNewsActivityIntentBuilder intent(Fragment fragment) {
    return new BabyNewsActivityIntentBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On API levels below 5, a first press of the back key (keycode 4), not a repeat, goes to
    // onBackPressed, and the event is still passed on to the base handler.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
    {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup is null-checked, so a layout without one of these ids skips that listener;
    // init() runs only after all listeners are attached.
    View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
    if (view_baseheader_back != null) {
      view_baseheader_back.setOnClickListener(new ClickListenerOne(this));
    }
    View view_baseheader_func = hasViews.findViewById(R.id.baseheader_func);
    if (view_baseheader_func != null) {
      view_baseheader_func.setOnClickListener(new ClickListenerTwo(this));
    }
    View view_baby_head = hasViews.findViewById(R.id.baby_head);
    if (view_baby_head != null) {
      view_baby_head.setOnClickListener(new ClickListenerThree(this));
    }
    View view_name_lay = hasViews.findViewById(R.id.name_lay);
    if (view_name_lay != null) {
      view_name_lay.setOnClickListener(new ClickListenerFour(this));
    }
    View view_born_date_lay = hasViews.findViewById(R.id.born_date_lay);
    if (view_born_date_lay != null) {
      view_born_date_lay.setOnClickListener(new ClickListenerFive(this));
    }
    View view_sex_lay = hasViews.findViewById(R.id.sex_lay);
    if (view_sex_lay != null) {
      view_sex_lay.setOnClickListener(new ClickListenerSix(this));
    }
    View view_height_lay = hasViews.findViewById(R.id.height_lay);
    if (view_height_lay != null) {
      view_height_lay.setOnClickListener(new BabyNewsClickListener(this));
    }
    View view_weight_lay = hasViews.findViewById(R.id.weight_lay);
    if (view_weight_lay != null) {
      view_weight_lay.setOnClickListener(new BabyNewsViewClickListener(this));
    }
    init();
  }

  private void initModel()
  {
    // With no extras, or no such key, the model keeps its current value and is not reset to null.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null)
      if (extras_.containsKey("IBabyShareModel")) {
        this.model = ((IBabyShareModel)extras_.getParcelable("IBabyShareModel"));
      }
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Re-reads the model from the new intent; if that intent lacks the extra, the model from the
    // earlier intent stays.
    initModel();
  }
    
  static {
    // Runs once at class load, before any instance exists, so onCreate always finds the static
    // part set; the field is declared below without an initializer, so nothing resets it
    // afterwards.
    bindViews();
  }
  // Creates the static join point used to trace the execution of onCreate
  private static void bindViews() {
	    Factory factory = new Factory("BabyNewsActivity_.java",BabyNewsActivity_.class);
	    methodExecutionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", 
	    		"com.bm.ui.baby.BabyNewsActivity_",
	    		"android.os.Bundle", "savedInstanceState", "",
	    		"void"), 39);
	    }
    private static JoinPoint.StaticPart methodExecutionJoinPoint;
    private static final Object traceOnCreate(BabyNewsActivity_ target, Bundle savedInstanceState, JoinPoint joinPoint, 
    		CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
    {
	    String typeName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
	    // The indent comes from the depth before the increment, so an onCreate nested inside
	    // another one logs one level deeper than its caller.
	    String spaces = CreateTrackAspect.indentFor(aspect, aspect.depth);
	    aspect.depth=(1+aspect.depth);
	    Date beginTime = new  Date();
	    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", spaces,typeName,
	    		DateUtils.formatDateTimeMillisAlt(beginTime)), 6);
	    target.onCreateInternal(savedInstanceState,  (JoinPoint) proceedingJoinPoint);
	    Date endTime = new  Date();
	    // Logs the elapsed wall time as end minus begin in milliseconds: a start at 1000 and an
	    // end at 1042 log 42.
	    Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", spaces,typeName,
	    		DateUtils.formatDateTimeMillisAlt(endTime),endTime.getTime()-beginTime.getTime()), 6);
	    // Restores depth once onCreateInternal returns, so the next top-level activity logs at the
	    // same indent; the method always returns null.
	    aspect.depth=(aspect.depth-1);
	    return null;
	    }
    public static class BabyNewsActivityIntentBuilder extends ActivityIntentBuilder<BabyNewsActivityIntentBuilder>
    {
      private Fragment fragment_;

      public BabyNewsActivityIntentBuilder(Context context)
      {
        super(context, BabyNewsActivity_.class);
      }

      public BabyNewsActivityIntentBuilder(Fragment fragment) {
        // The fragment's activity becomes the builder's context, so the fragment should be
        // attached when the builder is made.
        super(fragment.getActivity(), BabyNewsActivity_.class);
        this.fragment_ = fragment;
      }

      @Override
      public void startForResult(int requestCode) {
        // A fragment launches the activity itself, so the result goes back to that fragment; an
        // Activity context goes through ActivityCompat with any saved options; any other context
        // just starts it and ignores requestCode.
        if (this.fragment_ != null)
          this.fragment_.startActivityForResult(this.intent, requestCode);
        else if ((this.context instanceof Activity))
          ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
        else
          this.context.startActivity(this.intent);
      }

      public BabyNewsActivityIntentBuilder shareModel(IBabyShareModel shareModel)
      {
        // Stores the model under the key that initModel reads, so the launched activity picks it
        // up during onCreate.
        return super.extra("IBabyShareModel", shareModel);
      }
    }
  }
