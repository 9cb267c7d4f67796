/*
 * Extends BindCardActivity with view binding and a timed onCreate. logOnCreate logs around
 * invokeOnCreate, which swaps in this instance's notifier, registers this activity and creates the
 * bind presenter. It then runs the superclass onCreate, restores the previous notifier and sets
 * the bind-card layout. Setting the layout fires the notifier, so onViewChanged binds the card
 * input and clear button before calling initViews. BindCardIntentBuilder launches the activity
 * from a Context or a support Fragment.
 */
package com.bm.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.account.ContextAwareAccountBindPresenter;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BindCardActivity_
  extends BindCardActivity
  implements HasViews, OnViewChangedListener
{
  private static JoinPoint.StaticPart joinPoint = null;
  
  static {
	  // Builds the onCreate join-point description once, when the class loads.
	  bindClearButton();
  }
  
  private static void bindClearButton() {
		Factory factory = new Factory(
				"BindCardActivity_.java", BindCardActivity_.class);
		joinPoint = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "onCreate", "com.bm.ui.account.BindCardActivity_",
								"android.os.Bundle", "savedInstanceState", "",
								"void"), 37);
	}
  
  /**
   * Declared after the static block, but as an instance field it exists before any onCreate call.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public void onCreate(Bundle savedInstanceState)
  {
	  // Per-call join point carrying this instance and the bundle. logOnCreate is the only path to
	  // the superclass onCreate.
	  JoinPoint jpointcut_onCreate = Factory
				.makeJP(joinPoint, this, this, savedInstanceState);
		logOnCreate(this, savedInstanceState, jpointcut_onCreate,
				CreateTrackAspect.getInstance(),
				(ProceedingJoinPoint) jpointcut_onCreate);
  }
  
   private void invokeOnCreate(Bundle savedInstanceState, JoinPoint jointPoint)
  {  
     // Installing this notifier first makes the registration in initState land on it rather than
     // on the previous one.
     OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the restore; the override below still notifies through the instance field.
    setContentView(R.layout.layout_act_bindcard);
  }
    
  // Logs the start time and duration of onCreate, indented by the current nesting depth.
  private static final Object logOnCreate(BindCardActivity_ targetObj, Bundle savedInstanceState, JoinPoint jointPoint, CreateTrackAspect aspectObjectPropertyValue, ProceedingJoinPoint aroundClosure)
  {
    	String tag="CreateTrackAspect";
		String methodSignature = aroundClosure.getSignature().getDeclaringTypeName();
		
		// Takes the indent from the depth before the increment, so an onCreate started inside this
		// one logs at the next level.
		String indent = CreateTrackAspect.indentFor(aspectObjectPropertyValue,
				CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
	
		Date start = new Date();
		String onCallFormat = "%s%s onCreate before call@%s";
		String onCallMessage = String.format(onCallFormat, indent, methodSignature,
				DateUtils.formatDateTimeMillisAlt(start));
		Debugger.printLevel(tag, onCallMessage, 6);
	
		targetObj.invokeOnCreate(savedInstanceState,aroundClosure);
	
		Date end = new Date();
		String format = "%s%s onCreate called@%s, 耗时:%d毫秒";
		// Elapsed milliseconds: a start at 500 ms and an end at 530 ms log 30.
		String message = String.format(format,
				indent,
				methodSignature,
				DateUtils.formatDateTimeMillisAlt(end),
				end.getTime() - start.getTime());
		Debugger.printLevel(tag, message, 6);
	
		CreateTrackAspect.depth--;
		return null;
    } 
   
  private void initState(Bundle savedInstanceState){
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter is ready before the superclass onCreate runs.
    presenter = ContextAwareAccountBindPresenter.create(this);
  }

  /**
   * Every overload notifies, so the views are rebound whichever way the content is set.
   */
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    notifier.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    notifier.notifyViewChanged(this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    notifier.notifyViewChanged(this);
  }

  public static BindCardIntentBuilder intentFor(Context context)
  {
    return new BindCardIntentBuilder(context);
  }

  public static BindCardIntentBuilder intentFor(Fragment supportFragment)
  {
    return new BindCardIntentBuilder(supportFragment);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below SDK 5, the first non-repeated back key (code 4) calls onBackPressed. The event then
    // always goes to the superclass.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  public void onViewChanged(HasViews hasViews)
  {
    // These casts throw ClassCastException if the layout holds another view type under these ids.
    cardInputView = (EditText) hasViews.findViewById(R.id.changed_card);
    clearButton = (ImageView) hasViews.findViewById(R.id.imClear);
    initViews();
  }

  public static class BindCardIntentBuilder extends ActivityIntentBuilder<BindCardIntentBuilder>
  {
    private Fragment fragment;

    public BindCardIntentBuilder(Context context) { super(context, BindCardActivity_.class); }

    public BindCardIntentBuilder(Fragment fragment)
    {
      super(fragment.getActivity(), BindCardActivity_.class);
      this.fragment = fragment;
    }

    public void startForResult(int requestCode)
    {
      // Prefers the fragment, so its onActivityResult gets the result. Without an Activity
      // context, the intent starts with no request code.
      if (this.fragment != null)
        this.fragment.startActivityForResult(this.intent, requestCode);
      else if ((this.context instanceof Activity))
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      else
        this.context.startActivity(this.intent);
    }
  }
}
