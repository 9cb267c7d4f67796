/*
 * Wraps LoginActivity to time and log its creation, read launch options from the Intent, keep
 * phone and password across recreation, bind the login form once the layout is set, and move
 * several view callbacks onto the main thread. In onCreateBody, init_ gets the input method
 * service, creates the presenter, reads the extras and restores saved fields, all before the base
 * onCreate. Setting layout_act_regandlogin_new then triggers onViewChanged, which binds the inputs
 * and click listeners and calls setupViews. Five view callbacks each post a runnable to a
 * main-looper Handler, and the static callSuper* methods reach the base versions without posting.
 */
package com.bm.ui.login;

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
import android.view.inputmethod.InputMethodManager;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.login.ContextPresenter;
import com.dalneto.ui.components.EditTextPlus;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {

    /**
     * The extra key for the Class to launch. LoginIntentBuilder.setLaunch writes the same key as a
     * literal rather than through this constant, so changing one means changing the other.
     */
    public static final String LAUNCH_EXTRA2 = "launch";
    /**
     * The extra key for the forget-password flag. It must match the literal used in
     * LoginIntentBuilder.setForgetPassword.
     */
    public static final String FORGET_PASSWORD_EXTRA2 = "forget_password";
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        onCreateAroundAdvice(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Static entry points that let same-package code run a base implementation directly. Calling
     * the public override instead would only post another runnable to the handler.
     */
    static void callSuperRefreshUser(LoginActivity_ activity) {
        activity.superRefreshUser();
    }

    static void callSuperShowPhoto(LoginActivity_ activity, String path) {
        activity.superShowPhoto(path);
    }

    static void callSuperShowUnregisteredDialog(LoginActivity_ activity) {
        activity.superShowUnregisteredDialog();
    }

    static void callSuperBindEmail(LoginActivity_ activity, String email) {
        activity.superBindEmail(email);
    }

    static void callSuperHidePhoto(LoginActivity_ activity) {
        activity.superHidePhoto();
    }

    private static final void onCreateBody(LoginActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Directs listener registration in init_ to this instance's notifier. The previous
        // notifier is put back after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier_);

        activity.init_(savedInstanceState);

        activity.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored. The override fires viewChangedNotifier_ itself, so
        // onViewChanged still runs.
        activity.setContentView(R.layout.layout_act_regandlogin_new);
    }

     private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Taken before the base onCreate, so inputMethodManager is available to it and to
        // setupViews.
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        presenter = ContextPresenter.create(this);
        // The extras are read before the base onCreate, so launchTarget and forgetPassword are
        // already set when it runs.
        setupInputs();
        // Runs after setupInputs. On first creation the Bundle is null, and phone and password
        // keep their field defaults.
        restoreState(savedInstanceState);
    }

     @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the base has attached the layout, so onViewChanged can find the form
        // views. The two View-based overloads do the same.
        viewChangedNotifier_.notifyViewChanged(this);
    }

     @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

     @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

     public static LoginIntentBuilder intentBuilder(Context context) {
        return new LoginIntentBuilder(context);
    }

     public static LoginIntentBuilder intentBuilder(Fragment fragment) {
        return new LoginIntentBuilder(fragment);
    }

     @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5, Back is not delivered to onBackPressed by the platform, so the first
        // press is forwarded by hand before the base handler runs.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

     @Override
    public void onViewChanged(HasViews hasViews) {
        // The two inputs and the hidden content view are assigned without null checks, so a layout
        // without these ids leaves them null. The four click targets below get a listener only
        // when found.
        passwordInput = ((EditTextPlus) hasViews.findViewById(R.id.etPassword));
        phoneInput = ((EditTextPlus) hasViews.findViewById(R.id.etUsername));
        contentView = hasViews.findViewById(R.id.hideView);
        View view_login_loginBt = hasViews.findViewById(R.id.login_loginBt);
        if (view_login_loginBt != null) {
            view_login_loginBt.setOnClickListener(new LoginClickListener(this));
        }
        View view_regtext = hasViews.findViewById(R.id.regtext);
        if (view_regtext != null) {
            view_regtext.setOnClickListener(new LoginClickListenerTwo(this));
        }
        View view_forgetpwd = hasViews.findViewById(R.id.forgetpwd);
        if (view_forgetpwd != null) {
            view_forgetpwd.setOnClickListener(new LoginClickListenerThree(this));
        }
        View view_wxlogin = hasViews.findViewById(R.id.wxlogin);
        if (view_wxlogin != null) {
            view_wxlogin.setOnClickListener(new LoginClickListener2(this));
        }
        // Runs after the fields are assigned and the listeners are attached.
        setupViews();
    }

     private void setupInputs() {
        // With no extras, or with a key missing, the matching field keeps its current value rather
        // than being reset.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(LAUNCH_EXTRA2)) {
                // The builder stores a Class, which is Serializable. A value of another
                // Serializable type under this key makes this cast throw ClassCastException.
                launchTarget = ((Class) extras_.getSerializable(LAUNCH_EXTRA2));
            }
            if (extras_.containsKey(FORGET_PASSWORD_EXTRA2)) {
                forgetPassword = extras_.getBoolean(FORGET_PASSWORD_EXTRA2);
            }
        }
    }

     @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras whenever a new Intent is set, so launchTarget and forgetPassword
        // follow it. The saved phone and password are left untouched.
        setupInputs();
    }

     @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in restoreState. Null values are stored as null and
        // come back as null.
        savedInstanceState.putString("phone", phone);
        savedInstanceState.putString("password", password);
    }

     private void restoreState(Bundle savedInstanceState) {
        // Skipped on first creation, when there is no saved Bundle.
        if (savedInstanceState!= null) {
            phone = savedInstanceState.getString("phone");
            password = savedInstanceState.getString("password");
        }
    }

     /**
      * Field initialisers run at construction, before onCreate. The handler therefore exists
      * before any of the posting methods below can be called, even though it is declared here.
      */
     private Handler handler = new Handler(Looper.getMainLooper());

     @Override
    public void refreshUser() {
        // Each of these overrides returns at once. The work happens when the main looper runs the
        // posted runnable, after the caller has moved on.
        handler.post(new LoginVoidRunnable(this));
    }

     @Override
    public void showUnregisteredDialog() {
        handler.post(new LoginVoidRunnableTwo(this));
    }

     @Override
    public void showPhoto(final String path) {
        // The runnable captures path when it is posted, so it uses the value from this call.
        // bindEmail below does the same with email.
        handler.post(new LoginStringRunnable(this, path));
    }

     @Override
    public void hidePhoto() {
        handler.post(new LoginTaskRunnable(this));
    }

     @Override
    public void bindEmail(final String email) {
        handler.post(new LoginStringRunnableTwo(this, email));
    }

     /**
      * Builds the Intent for this subclass. The two setters add the extras that setupInputs reads
      * back.
      */
     public static class LoginIntentBuilder extends ActivityIntentBuilder<LoginIntentBuilder> {

         private Fragment fragment;

         public LoginIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

         public LoginIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

         @Override
        public void startForResult(int requestCode) {
            // The fragment route sends the result to that fragment. An Activity context uses
            // ActivityCompat with lastOptions. Any other Context is started plainly without a
            // result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

         public LoginIntentBuilder setLaunch(Class<?> launch) {
            // The Class is stored as a Serializable extra under "launch". This returns the
            // builder, so calls can be chained.
            return super.extra("launch", launch);
        }

         public LoginIntentBuilder setForgetPassword(boolean forgetPassword) {
            // Stored as a boolean under "forget_password", which setupInputs reads with
            // getBoolean.
            return super.extra("forget_password", forgetPassword);
        }
    }

    /**
     * Private bridges behind the callSuper* statics. They call the LoginActivity versions and
     * bypass the posting overrides above.
     */
    private void superRefreshUser() {
        super.refreshUser();
    }

    private void superShowPhoto(String path) {
        super.showPhoto(path);
    }

    private void superShowUnregisteredDialog() {
        super.showUnregisteredDialog();
    }

    private void superBindEmail(String email) {
        super.bindEmail(email);
    }

    private void superHidePhoto() {
        super.hidePhoto();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // A private bridge so the static onCreateBody can reach the base onCreate.
        super.onCreate(savedInstanceState);
    }

    private static final Object onCreateAroundAdvice(LoginActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String  signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // 按调用深度缩进
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        // The indent comes from the depth before the increment, so an onCreate tracked while this
        // one runs logs one level deeper. The count is lowered again after the body.
        CreateTrackAspect.depth++;

        // @Before
        Date dtStart = new Date();
        Debugger.printLevel("CreateTrackAspect",   String.format("%s%s onCreate before call@%s",indent, signature, DateUtils.formatDateTimeMillisAlt(dtStart)), 6);

        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);

        // @After
        Date dtEnd = new Date();
        // The elapsed time is dtEnd minus dtStart in milliseconds. For example, a body that takes
        // 87 ms logs 87.
        Debugger.printLevel("CreateTrackAspect",   String.format("%s%s onCreate called@%s, 耗时:%d毫秒",indent, signature, DateUtils.formatDateTimeMillisAlt(dtEnd),dtEnd.getTime() - dtStart.getTime()), 6);

        CreateTrackAspect.depth--;
        // onCreate ignores this return value.
        return null;
    }
    private static final void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LoginActivity_.java", LoginActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.login.LoginActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }
    static {
        // Fills onCreateStaticPart at class load, ahead of any onCreate.
        initStaticPart();
    }

}
