/*
 * Concrete subclass of UserInfoActivity that wires its layout, views, click handlers, intent extra
 * and presenter, and times its creation. onCreate hands a join point built once in the static
 * block to traceOnCreate, which logs around onCreateInternal. That method registers for
 * view-change callbacks, creates the presenter, reads the VIP_STATE extra, runs the superclass
 * onCreate and then sets the layout. Setting the layout fires onViewChanged, which binds views,
 * attaches click listeners and calls initViews. showNickname is moved onto the main thread through
 * a Handler.
 */
package com.bm.ui.setting;

import android.annotation.TargetApi;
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
import android.widget.Button;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.userinfo.UserInfoPresenterImpl;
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

@TargetApi(21)
public final class UserInfoActivity_
    extends UserInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key read by bindProperties; the builder's vipState writes the same key as a literal,
     * so the two strings must stay equal.
     */
    public final static String VIP_STATE_KEY = "VIP_STATE";
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private static JoinPoint.StaticPart executionPoint = null;

    /**
     * Bound to the main looper, so runnables posted by showNickname run on the main thread
     * whichever thread calls it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds the method-execution descriptor for onCreate(Bundle); traceOnCreate reads from its
     * signature the declaring type name that it logs.
     */
    private static void applyCitySelection() {
        Factory jpf = new Factory("UserInfoActivity_.java", UserInfoActivity_.class);
        executionPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onCreate", "com.bm.ui.setting.UserInfoActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    static {
        applyCitySelection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint jp = Factory.makeJP(executionPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    /**
     * Elapsed time is the difference of the two Date millisecond values; for example, before 5000
     * and after 5120 log 120. The indent follows CreateTrackAspect.depth, which is raised across
     * the call, so an onCreate traced inside another one logs one level deeper.
     */
    private static final Object traceOnCreate(UserInfoActivity_ target, Bundle savedInstanceState, JoinPoint ajc$tjp_0, CreateTrackAspect ageTrack, ProceedingJoinPoint joinPoint) {
        String ageTrackItem = joinPoint.getSignature().getDeclaringTypeName();
        String indentBlanks = CreateTrackAspect.indentFor(ageTrack, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date beforeInvokeTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentBlanks, ageTrackItem, DateUtils.formatDateTimeMillisAlt(beforeInvokeTime)), 6);
        onCreateInternal(target, savedInstanceState, joinPoint);
        Date afterInvokeTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentBlanks, ageTrackItem, DateUtils.formatDateTimeMillisAlt(afterInvokeTime), (afterInvokeTime.getTime()-beforeInvokeTime.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * Lets code outside the instance reach the superclass showNickname, which this class's own
     * showNickname override does not call directly.
     */
    static void invokeSuperShowNickname(UserInfoActivity_ activity, String nickname) {
        activity.super$showNickname(nickname);
    }

    /**
     * The static register call attaches to the current notifier. This is why this instance's
     * notifier is swapped in around registration and super.onCreate, and the previous one is
     * restored before setContentView.
     */
    private static final void onCreateInternal(UserInfoActivity_ ajc$this, Bundle savedInstanceState, JoinPoint ajc$tjp_0) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(ajc$this.viewNotifier);
        // Creating the presenter and reading extras here means both are ready before the
        // superclass onCreate and before any view callback.
        ajc$this.registerViewListener(savedInstanceState);
        ajc$this.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the overrides below, so views and
        // listeners are bound only after super.onCreate returns.
        ajc$this.setContentView(R.layout.layout_act_userinfo);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = UserInfoPresenterImpl.create(this);
        bindProperties();
    }

    /**
     * Every setContentView form notifies after the content changes, so another call re-binds the
     * views, attaches fresh listener objects and runs initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static UserInfoIntentBuilder intentFor(Context context) {
        return new UserInfoIntentBuilder(context);
    }

    public static UserInfoIntentBuilder intentFor(Fragment fragment) {
        return new UserInfoIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK version 5, a non-repeated back key calls onBackPressed here; the key is passed
        // to the superclass either way.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Field lookups come first, so the listener code can test saveButton and userLogo, and
     * initViews runs last with everything bound. Each of the ten listeners gets this activity, and
     * a view absent from the layout gets no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        userLogo = (((ImageView) hasViews.findViewById(R.id.user_logo)));
        vipMark = (((ImageView) hasViews.findViewById(R.id.vip_mark)));
        saveButton = ((Button) hasViews.findViewById(R.id.save));
        {
            View view = hasViews.findViewById(R.id.baseheader_back);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener1(this));
            }
        }
        if (saveButton!= null) {
            saveButton.setOnClickListener(new RootViewClickListener2(this));
        }
        {
            View view = hasViews.findViewById(R.id.heght_lay);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener3(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tiqianlay);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener4(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.yuchan_lay);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener5(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.birthday_lay);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener6(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.arealay);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener7(this));
            }
        }
        if (userLogo!= null) {
            userLogo.setOnClickListener(new RootViewClickListener8(this));
        }
        {
            View view = hasViews.findViewById(R.id.nicklay);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener9(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.children_lay);
            if (view!= null) {
                view.setOnClickListener(new RootViewClickListener10(this));
            }
        }
        initViews();
    }

    /**
     * Leaves vipState unchanged when there are no extras or no VIP_STATE key, so it keeps whatever
     * value it had before.
     */
    private void bindProperties() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(VIP_STATE_KEY)) {
                vipState = ((int) extras_.getInt(VIP_STATE_KEY));
            }
        }
    }

    /**
     * Re-reads the extra so that vipState follows the new intent; the stored value changes only
     * when the new intent carries the key.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        bindProperties();
    }

    /**
     * The update is posted instead of done inline, so it runs later on the main thread, after this
     * call has returned.
     */
    @Override
    public void showNickname(String nickname) {
        handler.post(new ShowNicknameRunnable(this, nickname));
    }

    public static class UserInfoIntentBuilder
        extends ActivityIntentBuilder<UserInfoIntentBuilder>
    {

        private Fragment fragment;

        public UserInfoIntentBuilder(Context context) {
            super(context, UserInfoActivity_.class);
        }

        public UserInfoIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), UserInfoActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Stores vipState in the intent under the key that bindProperties reads back.
         */
        public UserInfoIntentBuilder vipState(int vipState) {
            return super.extra("VIP_STATE", vipState);
        }

        /**
         * A fragment launch delivers the result to the fragment. An Activity context uses
         * ActivityCompat with the last options. A plain context only starts the activity, and the
         * request code is lost.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

    // Reaches the superclass showNickname from the posted runnable.
    private void super$showNickname(String nickname) {
        super.showNickname(nickname);
    }

    // Reaches the superclass onCreate from the static traced body.
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
