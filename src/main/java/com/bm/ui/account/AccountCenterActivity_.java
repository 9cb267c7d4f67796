/*
 * Extends AccountCenterActivity with view binding, a timed onCreate and main-thread delivery of
 * auth responses. onCreate goes through logOnCreate to invokeOnCreate. That method installs this
 * instance's notifier, registers this activity and sets appState and presenter, runs the
 * superclass onCreate, restores the previous notifier, then sets the layout. That setContentView
 * fires the notifier, so onViewChanged binds the views and calls initViews. onAuthCode posts an
 * AuthResultTask to the main looper, which reaches the superclass handler through
 * callSuperOnAuthCode. AccountCenterIntentBuilder starts this activity from a Context or a support
 * Fragment.
 */
package com.bm.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.account.WxPresenterImpl;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AccountCenterActivity_
  extends AccountCenterActivity
  implements HasViews, OnViewChangedListener
{
  private static JoinPoint.StaticPart joinPoint = null;
  /**
   * Receives this activity's listener registration while it is installed in invokeOnCreate, and
   * fires on every setContentView overload.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so onAuthCode may be called from any thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  static {
	  refreshAccountInfo();
  }
  
  private static void refreshAccountInfo() {
		Factory factory = new Factory(
				"AccountCenterActivity_.java", AccountCenterActivity_.class);
		joinPoint = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "onCreate", "com.bm.ui.account.AccountCenterActivity_",
								"android.os.Bundle", "savedInstanceState", "",
								"void"), 41);
	}
  
  public void onCreate(Bundle savedInstanceState)
  {
	  JoinPoint jpointcut_onCreate = Factory
				.makeJP(joinPoint, this, this, savedInstanceState);
		logOnCreate(this, savedInstanceState, jpointcut_onCreate,
				CreateTrackAspect.getInstance(),
				(ProceedingJoinPoint) jpointcut_onCreate);
  }

  // Lets AuthResultTask reach the superclass handler from the main thread.
  static void callSuperOnAuthCode(AccountCenterActivity_ activity, SendAuth.Resp response)
  {
    activity.superOnAuthCode(response);
  }
  
	private void invokeOnCreate(Bundle savedInstanceState, JoinPoint jointPoint) {
	     // Must run before initState, because registerOnViewChangedListener adds to whichever
	     // notifier is current; this order puts this activity on its own notifier.
	     OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
	    initState(savedInstanceState);
	    super.onCreate(savedInstanceState);
	    // Restores the outer notifier once the superclass has run. The setContentView call
	    // afterwards still fires, because it uses the notifier field directly.
	    OnViewChangedNotifier.replaceNotifier(previousNotifier);
	    setContentView(R.layout.layout_act_account);
    }
    
  // Logs the start time and duration of onCreate, indented by the current nesting depth.
  private static final Object logOnCreate(AccountCenterActivity_ targetObj, Bundle savedInstanceState, JoinPoint jointPoint, CreateTrackAspect aspectObjectPropertyValue, ProceedingJoinPoint aroundClosure)
  {
    	String tag="CreateTrackAspect";
		String methodSignature = aroundClosure.getSignature().getDeclaringTypeName();
		
		// The indent is computed before the shared depth is raised, so nested onCreate calls log
		// one level deeper.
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
		String message = String.format(format,
				indent,
				methodSignature,
				DateUtils.formatDateTimeMillisAlt(end),
				end.getTime() - start.getTime());
		Debugger.printLevel(tag, message, 6);
	
		// Lowers the shared depth again so later onCreate calls start at the same level.
		CreateTrackAspect.depth--;
		return null;
    } 
 
  private void initState(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Both inherited fields are set before the superclass onCreate runs.
    appState = BMApplication_.getInstance();
    presenter = WxPresenterImpl.create(this);
  }

  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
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

  public static AccountCenterIntentBuilder intentFor(Context context)
  {
    return new AccountCenterIntentBuilder(context);
  }

  public static AccountCenterIntentBuilder intentFor(Fragment supportFragment)
  {
    return new AccountCenterIntentBuilder(supportFragment);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KEYCODE_BACK. On SDK levels below 5, the first non-repeated back press calls
    // onBackPressed, and the event is still passed to the superclass.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  public void onViewChanged(HasViews hasViews)
  {
    // Runs after the layout is set. Each lookup returns null when the id is absent, and initViews
    // is called only after every field is assigned.
    wxUnionIdView =  hasViews.findViewById(R.id.c_wx_unionid);
    bindingTextView = (TextView) hasViews.findViewById(R.id.bangding_tex);
    wxNameView = (TextView) hasViews.findViewById(R.id.wx_name);
    modifyPasswordView =  hasViews.findViewById(R.id.c_modify_pw);
    myEmailView =  hasViews.findViewById(R.id.c_my_email);
    mamiCardView =  hasViews.findViewById(R.id.c_mami_card);
    mamiAccountView = (TextView) hasViews.findViewById(R.id.mami_account);
    mamiNoView =  hasViews.findViewById(R.id.c_mami_no);
    initViews();
  }

  public void onAuthCode(SendAuth.Resp response)  
  {
    // Posted rather than handled inline, so the superclass handler runs on the main thread.
    handler.post(new AuthResultTask(this, response ));
  }

  public static class AccountCenterIntentBuilder extends ActivityIntentBuilder<AccountCenterIntentBuilder>
  {
    private Fragment fragment;

    public AccountCenterIntentBuilder(Context context) { super(context, AccountCenterActivity_.class); }

    public AccountCenterIntentBuilder(Fragment fragment)
    {
      super(fragment.getActivity(), AccountCenterActivity_.class);
      this.fragment = fragment;
    }

    public void startForResult(int requestCode)
    {
      // A fragment takes priority, so the result returns to its onActivityResult. An Activity
      // context gets the result along with lastOptions. Any other context starts the activity with
      // no result and no options.
      if (this.fragment != null)
        this.fragment.startActivityForResult(this.intent, requestCode);
      else if ((this.context instanceof Activity))
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      else
        this.context.startActivity(this.intent);
    }
  }

  private void superOnAuthCode(SendAuth.Resp response)
  {
    // Private wrapper that gives callSuperOnAuthCode access to the superclass onAuthCode.
    super.onAuthCode(response);
  }
}
