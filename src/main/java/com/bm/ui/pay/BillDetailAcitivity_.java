/*
 * Wraps a bill-detail screen so that its creation is timed and logged, and its views and intent
 * extras are wired in before use. onCreate builds a join point and passes it to aroundOnCreate,
 * which brackets performOnCreate with two log lines. performOnCreate reads the "data" extra into
 * billEntity, runs the base onCreate, then inflates layout_act_billdetail. Each setContentView
 * overload fires the notifier, whose onViewChanged callback attaches the back-button listener and
 * calls getText. BillDetailIntentBuilder writes the bill under the same "data" key that onSubmit
 * reads back.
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

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IBillEntityModel;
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

public final class BillDetailAcitivity_ extends BillDetailAcitivity implements HasViews, OnViewChangedListener {

    /**
     * Key for the bill extra; withData and onSubmit both use the literal "data", so a change here
     * must be matched in both places.
     */
    public static final String EXTRA_DATA = "data";
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Per-instance notifier: performOnCreate registers this activity on it, and each
     * setContentView overload fires it so onViewChanged runs after every content change.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BillDetailAcitivity_.java", BillDetailAcitivity_.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.BillDetailAcitivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds a fresh join point for each call, carrying the activity and the saved state, from
        // the static part prepared once at class load.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        aroundOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(ProceedingJoinPoint)joinPoint);
    }

    // Logs the start of onCreate and the time it took.
    private static final Object aroundOnCreate(BillDetailAcitivity_ activity, Bundle b, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String joinPointName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent uses the depth before it is raised, so an outer onCreate logs at depth 0 and
        // one nested inside it at depth 1.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(start)}),6);
        performOnCreate(activity, b, proceedingJoinPoint);
        Date end = new Date();
        // Elapsed time is the millisecond difference of the two Date values; for example, a start
        // of 1000 and an end of 1045 logs 45.
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - start.getTime())}),6);
        --CreateTrackAspect.depth;
        return null;
    }

    private static final void performOnCreate(BillDetailAcitivity_ activity, Bundle b, JoinPoint joinPoint){
        // Swaps in this activity's notifier so the registration in registerViewListener lands on
        // it, and restores the previous notifier once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        // Runs before super.onCreate, so billEntity is already read from the intent while the base
        // class creates itself.
        activity.registerViewListener(b);
        activity.superOnCreate(b);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires the notifier, so views are bound only after the base onCreate
        // has finished.
        activity.setContentView(R.layout.layout_act_billdetail);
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
    public static class BillDetailIntentBuilder extends ActivityIntentBuilder<BillDetailIntentBuilder> {

        private Fragment fragment;

        public BillDetailIntentBuilder(Context context) {
            super(context, BillDetailAcitivity_.class);
        }

        public BillDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), BillDetailAcitivity_.class);
            this.fragment = fragment;
        }

        /**
         * Launches through the fragment when one was given, or through ActivityCompat with
         * lastOptions when the context is an Activity; otherwise it uses plain startActivity,
         * which drops requestCode, so no result comes back.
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

        public BillDetailIntentBuilder withData(IBillEntityModel billEntity) {
            return super.extra("data", billEntity);
        }
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static BillDetailIntentBuilder createBuilder(Context context) {
        return new BillDetailIntentBuilder(context);
    }

    public static BillDetailIntentBuilder createBuilder(Fragment fragment) {
        return new BillDetailIntentBuilder(fragment);
    }

    /**
     * Below SDK level 5, the first back press (repeat count 0) is routed to onBackPressed by hand;
     * at every level the event is still passed to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back != null) {
            // The listener is attached only if the layout has baseheader_back; getText runs either
            // way.
            view_baseheader_back.setOnClickListener(new BillDetailClickListener(this));
        }
        getText();
    }

    private void onSubmit() {
        Bundle extras_ = getIntent().getExtras();
        // The break makes the body run at most once, so it acts as an if on non-null extras; with
        // no extras, billEntity keeps its prior value.
        while (extras_!=null) {
            if (extras_.containsKey("data")) {
                this.billEntity = (com.bm.presentation.model.IBillEntityModel) extras_.getParcelable("data");
            }
            break;
        };
    }

    /**
     * Re-reading the extras keeps billEntity in step with the newly set intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        onSubmit();
    }

}
