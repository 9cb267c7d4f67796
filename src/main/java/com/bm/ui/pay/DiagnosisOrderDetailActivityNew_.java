/*
 * Wraps an order-detail screen for a diagnosis so that its creation is timed and logged, a
 * presenter and the intent's order and title are set up first, and UI updates are posted to the
 * main thread. onCreate passes a join point to aroundOnCreate, which logs around performOnCreate.
 * performOnCreate creates the presenter and reads the extras, runs the base onCreate, then
 * inflates layout_act_orderdetail, which fires onViewChanged. setInfoDrawable and
 * setCallButtonVisibility are overridden to post tasks to a main-looper Handler, while the
 * super... methods still reach the base implementations.
 */
package com.bm.ui.pay;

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
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IDiagnosisEntityModel;
import com.bm.presentation.order.OrderConfirmBinder;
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

public final class DiagnosisOrderDetailActivityNew_ extends DiagnosisOrderDetailActivityNew implements HasViews, OnViewChangedListener {

    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * These keys differ from the bare "data" used by the other screens; withData, withTitle and
     * bindOrderDetails all go through the constants, so they stay in step.
     */
    public static final String EXTRA_DATA = "_data";
    public static final String EXTRA_TITLE = "_title";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        // showConfirmDialog fills onCreateJoinPoint; it runs once when the class loads, before any
        // onCreate.
        showConfirmDialog();
    }

    private static void showConfirmDialog() {
        Factory factory = new Factory("DiagnosisOrderDetailActivityNew_.java", DiagnosisOrderDetailActivityNew_.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.DiagnosisOrderDetailActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 44);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new join point per call, built on the static part that showConfirmDialog prepared.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        aroundOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(ProceedingJoinPoint)joinPoint);
    }

    // Logs the start of onCreate and the time it took.
    private static final Object aroundOnCreate(DiagnosisOrderDetailActivityNew_ activity, Bundle b, JoinPoint joinPoint,CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String joinPointName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is computed from the shared depth before it is raised, so nested creations
        // log one level deeper; the depth is lowered again after performOnCreate.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(start)}),6);
        performOnCreate(activity, b, proceedingJoinPoint);
        Date end = new Date();
        // Elapsed milliseconds are end minus start; for example, 7000 and 7210 give 210.
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - start.getTime())}),6);
        --CreateTrackAspect.depth;
        return null;
    }

    private static final void performOnCreate(DiagnosisOrderDetailActivityNew_ activity, Bundle b, JoinPoint joinPoint){
        // Scopes the listener registration to this activity's notifier and restores the previous
        // notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        activity.registerViewListener(b);
        activity.superOnCreate(b);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        activity.setContentView(R.layout.layout_act_orderdetail);
    }

    private void registerViewListener(Bundle b){
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter and the extras are set up before the base onCreate, so they are ready when
        // it runs.
        presenter = OrderConfirmBinder.create(this);
        bindOrderDetails();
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
    public static class DiagnosisOrderDetailIntentBuilder extends ActivityIntentBuilder<DiagnosisOrderDetailIntentBuilder> {

        private Fragment fragment;

        public DiagnosisOrderDetailIntentBuilder(Context context) {
            super(context, DiagnosisOrderDetailActivityNew_.class);
        }

        public DiagnosisOrderDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), DiagnosisOrderDetailActivityNew_.class);
            this.fragment = fragment;
        }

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

        public DiagnosisOrderDetailIntentBuilder withData(IDiagnosisEntityModel orderModel) {
            // Stored under EXTRA_DATA, which bindOrderDetails reads back with getParcelable.
            return super.extra(EXTRA_DATA, orderModel);
        }

        public DiagnosisOrderDetailIntentBuilder withTitle(String orderTitle) {
            return super.extra(EXTRA_TITLE, orderTitle);
        }
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Gives access to the base setInfoDrawable, which the override below replaces with a posted
     * task.
     */
    void superSetInfoDrawable(int d, String text) {
        super.setInfoDrawable(d, text);
    }

    void superSetCallButtonVisibility(int visibility) {
        super.setCallButtonVisibility(visibility);
    }

    public static DiagnosisOrderDetailIntentBuilder createBuilder(Context context) {
        return new DiagnosisOrderDetailIntentBuilder(context);
    }

    public static DiagnosisOrderDetailIntentBuilder createBuilder(Fragment fragment) {
        return new DiagnosisOrderDetailIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first back press (repeat count 0) also calls onBackPressed; the
        // event always goes on to super.onKeyDown.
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
    	// statusText and btnCall are cast without a null check and assigned before onSubmit
    	// runs; each is null if the layout lacks the id.
    	statusText = (TextView) hasViews.findViewById(R.id.tvInfo);
    	// Called on every content change, so both fields are looked up again each time
    	// setContentView runs.
    	btnCall = (Button) hasViews.findViewById(R.id.btnCall);
        onSubmit();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the order and title from the replacement intent.
        bindOrderDetails();
    }

    private void bindOrderDetails() {
        Bundle extras = getIntent().getExtras();
        // The break allows at most one pass, so this is a null check on extras; each key is read
        // independently, and an absent key keeps the field's previous value.
        while (extras!=null) {
            if (extras.containsKey(EXTRA_DATA)) {
                diagnosisEntityModel = (IDiagnosisEntityModel) extras.getParcelable(EXTRA_DATA);
            }
            if (extras.containsKey(EXTRA_TITLE)) {
                title = extras.getString(EXTRA_TITLE);
            }
            break;
        };
    }

    /**
     * Bound to the main looper, so the posted tasks run on the UI thread no matter which thread
     * calls the setters.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void setInfoDrawable(int d, String text) {
        // Posts instead of updating directly, so the change runs later on the main thread and the
        // call returns immediately.
        handler.post(new OrderDetailRefreshTask(this, d, text));
    }

    @Override
    public void setCallButtonVisibility(int visibility) {
        // Like setInfoDrawable, this defers the visibility change to the main thread through the
        // same handler, so the two kinds of task run in the order they were posted.
        handler.post(new OrderDetailUpdateTask(this, visibility));
    }
}
