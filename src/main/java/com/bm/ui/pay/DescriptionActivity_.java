/*
 * Wraps a description screen so that its creation is timed and logged, and the privilege item
 * passed in the intent is shown. onCreate builds a join point for aroundOnCreate, which logs
 * around performOnCreate. performOnCreate reads the "data" extra into model, runs the base
 * onCreate, then inflates layout_act_description. Inflating fires the notifier, whose
 * onViewChanged looks up the tip and content text views, attaches the back listener and calls
 * getText. DescriptionIntentBuilder writes the item under the same key that onSubmit reads.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IPrivilegeSubItemModel;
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

public final class DescriptionActivity_ extends DescriptionActivity implements HasViews, OnViewChangedListener {

    /**
     * Key for the item extra; withData and onSubmit use the literal "data", which must stay equal
     * to it.
     */
    public static final String EXTRA_DATA = "data";
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Own notifier for this instance; setContentView fires it, and performOnCreate registers this
     * activity as its listener.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DescriptionActivity_.java", DescriptionActivity_.class);
        // Filled once in the static initializer; onCreate reuses it for every join point it
        // builds.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.DescriptionActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        aroundOnCreate(this,savedInstanceState,joinPoint, CreateTrackAspect.getInstance(),(ProceedingJoinPoint)joinPoint);
    }

    // Logs the start of onCreate and the time it took.
    private static final Object aroundOnCreate(DescriptionActivity_ activity, Bundle b, JoinPoint joinPoint,CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String joinPointName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken from the depth before the increment, so the first creation logs with
        // depth 0 and a nested one with depth 1.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(start)}),6);
        performOnCreate(activity, b, proceedingJoinPoint);
        Date end = new Date();
        // Logs the millisecond gap between the two Date values; for example, 2000 and 2030 log 30.
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - start.getTime())}),6);
        --CreateTrackAspect.depth;
        return null;
    }

    private static final void performOnCreate(DescriptionActivity_ activity, Bundle b, JoinPoint joinPoint){
        // The swap makes registerViewListener register on this activity's notifier; the previous
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        // Fills model from the intent before the base onCreate runs.
        activity.registerViewListener(b);
        activity.superOnCreate(b);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView fires the notifier, so the text views are looked up only
        // after this call.
        activity.setContentView(R.layout.layout_act_description);
    }

    private void registerViewListener(Bundle b){
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onSubmit();
    }
    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        viewChangedNotifier.notifyViewChanged(this);
    }
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * The Intent Builder.
     */
    public static class DescriptionIntentBuilder extends ActivityIntentBuilder<DescriptionIntentBuilder> {

        private Fragment fragment;

        public DescriptionIntentBuilder(Context context) {
            super(context, DescriptionActivity_.class);
        }
        public DescriptionIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), DescriptionActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Uses the fragment if present, else ActivityCompat with lastOptions for an Activity
         * context; any other context uses startActivity, which ignores requestCode.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }
        public DescriptionIntentBuilder withData(IPrivilegeSubItemModel descriptionModel) {
            return super.extra("data", descriptionModel);
        }
    }
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public static DescriptionIntentBuilder createBuilder(Context context) {
        return new DescriptionIntentBuilder(context);
    }
    public static DescriptionIntentBuilder createBuilder(Fragment fragment) {
        return new DescriptionIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manual back handling applies only below SDK level 5 and only to the first press
        // (repeat count 0); super.onKeyDown is called in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onViewChanged(HasViews hasViews) {
        // emptyTip and descriptionText are cast without a null check, so each is null if the
        // layout lacks its id, and both are set before getText runs.
        this.emptyTip = (TextView) hasViews.findViewById(R.id.tips);
        this.descriptionText = (TextView) hasViews.findViewById(R.id.content);
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        // The back listener is attached only when baseheader_back exists.
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new DescriptionClickListener(this));
        }

        // Runs on every content change, after the text views above are assigned.
        getText();
    }
    private void onSubmit() {
        Bundle extras_ = getIntent().getExtras();
        // The break makes this run at most once; with null extras or no "data" key, model is left
        // as it was.
        while (extras_!=null) {
            if (extras_.containsKey("data")) {
                this.model = (IPrivilegeSubItemModel) extras_.getParcelable("data");
            }
            break;
        };
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extra so model follows the newly set intent.
        super.setIntent(newIntent);
        onSubmit();
    }
}
