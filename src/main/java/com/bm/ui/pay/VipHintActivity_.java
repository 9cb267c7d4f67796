/*
 * Times the VIP hint screen's onCreate, reads its launch extras and binds its views. onCreate goes
 * through traceOnCreate, which logs around createWithNotifier and adjusts the shared
 * CreateTrackAspect depth. createWithNotifier registers this activity on its own notifier, reads
 * vip_type_name and is_succees into vipTypeName and isSuccess, runs the base onCreate and then
 * sets the layout, which fires onViewChanged to bind the text and icon views and call initViews.
 * setIntent reads the extras again, and the IntentBuilder's vipTypeName and isSuccess methods
 * store them under the same keys.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class VipHintActivity_ extends VipHintActivity implements HasViews, OnViewChangedListener {
    /**
     * Extra keys; readExtras and the builder use the same literal strings, so a change to one must
     * be made in all three places.
     */
    public static final String EXTRA_VIP_TYPE_NAME = "vip_type_name";
    public static final String EXTRA_IS_SUCCESS = "is_succees";
    /**
     * Describes onCreate's execution; it is set once by the static initializer and shared by all
     * instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VipHintActivity_.java", VipHintActivity_.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.VipHintActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(VipHintActivity_.joinPoint, this, this, savedInstanceState);
        VipHintActivity_.traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Logs before and after the generated onCreate, together with the time it took.
    private static final Object traceOnCreate(VipHintActivity_ target, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
        String sigName = pjp.getSignature().getDeclaringTypeName();
        // Indent comes from the depth before it is incremented, so an onCreate nested inside
        // another logs one level deeper.
        String blank = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = (CreateTrackAspect.depth + 1);
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(date)}), 6);
        target.createWithNotifier(target, savedInstanceState, pjp);
        Date finishedDate = new Date();
        // Duration is finish minus start in milliseconds; 3000 and 3025 give 25.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{blank, sigName, DateUtils.formatDateTimeMillisAlt(finishedDate), Long.valueOf(finishedDate.getTime() - date.getTime())}), 6);
        // Returns the shared depth to its earlier value for the next top-level create.
        CreateTrackAspect.depth = (CreateTrackAspect.depth - 1);
        return null;
    }

    private void createWithNotifier(VipHintActivity_ target, Bundle savedInstanceState, JoinPoint jp) {
        // The swap makes the static registration below add this listener to this activity's own
        // notifier; the previous notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.viewChangedNotifier_);
        target.registerAndInjectBean(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // onViewChanged fires from here, so initViews runs after both the extras and the views are
        // in place.
        target.setContentView(R.layout.layout_act_viphint);
    }

    private void registerAndInjectBean(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the base onCreate, so vipTypeName and isSuccess are already set
        // when it runs.
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call notifies, so a later one rebinds the views and reruns
        // initViews.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Only creates a builder; the extras are set on it before it launches this subclass.
     */
    public static IntentBuilder start(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder start(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the first back event calls onBackPressed; the key still reaches the
        // base handler.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.hintView = ((TextView) hasViews.findViewById(R.id.tip_service));
        this.titleView = ((TextView) hasViews.findViewById(R.id.tip_text));
        // The icon id comes from the design support library's R class, not the app's own R.
        this.iconView = ((ImageView) hasViews.findViewById(android.support.design.R.id.icon));
        initViews();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, both fields keep whatever values they already hold.
        if (extras == null) {
            return;
        }
        // Each key is read only if present, so a missing key leaves its field unchanged rather
        // than setting it to null or false.
        if (extras.containsKey("vip_type_name")) {
            this.vipTypeName = extras.getString("vip_type_name");
        }
        if (extras.containsKey("is_succees")) {
            this.isSuccess = extras.getBoolean("is_succees");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras whenever the intent is replaced, so the fields follow the newest
        // intent; views already bound are not refreshed here.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private android.support.v4.app.Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, VipHintActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            // Requires an attached fragment, because its activity becomes the launch context.
            super(fragment.getActivity(), VipHintActivity_.class);
            this.fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting from the fragment routes the result to the fragment's onActivityResult.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else {
                if ((this.context instanceof Activity)) {
                    android.support.v4.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
                    return;
                }
                // A non-activity context starts plainly, without the request code.
                this.context.startActivity(this.intent);
            }
        }

        public IntentBuilder vipTypeName(String vipTypeName) {
            // Stored under the key readExtras checks, so the value reaches vipTypeName when the
            // activity is created.
            return super.extra("vip_type_name", vipTypeName);
        }

        public IntentBuilder isSuccess(boolean isSuccess) {
            // Written as a boolean extra, which matches the getBoolean read in readExtras; if left
            // unset, isSuccess keeps its existing value.
            return super.extra("is_succees", isSuccess);
        }
    }
}
