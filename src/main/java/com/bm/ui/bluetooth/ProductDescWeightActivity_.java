/*
 * Wraps creation of this screen in timed logging, then binds its four LinearLayout sections once a
 * layout is set. onCreate builds an AspectJ join point from the static signature prepared at class
 * load and hands it to traceOnCreate, which logs around onCreateWithViews. That method registers
 * this activity on its own OnViewChangedNotifier, runs the inherited onCreate and then sets
 * layout_act_product_desc. Every setContentView overload fires the notifier, which calls
 * onViewChanged to look up the views and then getText(). The nested builder starts the screen from
 * either a Context or a Fragment.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDescWeightActivity_
    extends ProductDescWeightActivity
    implements HasViews , OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Filled by the static initializer when the class loads; onCreate passes it to Factory.makeJP,
     * so it is already set before any instance exists.
     */
    private static JoinPoint.StaticPart onCreateSignature = null;

    static {
        onSubmit();
    }

    private static void onSubmit() {
        Factory factory = new Factory("ProductDescWeightActivity_.java", ProductDescWeightActivity_.class);
        onCreateSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.bluetooth.ProductDescWeightActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Logs the start time and the duration of onCreate around the actual creation
    private final Object traceOnCreate(ProductDescWeightActivity_ productDescWeightActivity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint pjp) {
        String signture = pjp.getSignature().getDeclaringTypeName();
        // The indent is computed from the shared depth counter before it is raised, so an onCreate
        // traced while this one is still running is logged one level deeper; the counter is
        // lowered again after the call.
        String indentStr = CreateTrackAspect.indentFor(trackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        {
            Date locat = new Date();
            Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, signture, DateUtils.formatDateTimeMillisAlt(locat)), 6);
            onCreateWithViews(productDescWeightActivity, savedInstanceState, pjp);
            Date tracLocat = new Date();
            // Milliseconds between the two stamps; for example stamps of 1000 ms and 1350 ms give
            // 350.
            long traceElapse = (tracLocat.getTime() - locat.getTime());
            Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentStr, signture, DateUtils.formatDateTimeMillisAlt(tracLocat), traceElapse), 6);
        }
        CreateTrackAspect.depth--;
        // The result is always null and onCreate discards it.
        return null;
    }

    private final void onCreateWithViews(ProductDescWeightActivity_ productDescWeightActivity, Bundle savedInstanceState, JoinPoint jp) {
        // Makes this activity's notifier the current one so the registration in init_ lands on it;
        // the previous notifier is restored after the inherited onCreate returns, so later
        // registrations elsewhere do not reach this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(productDescWeightActivity.viewChangedNotifier_);
        productDescWeightActivity.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the inherited onCreate, so the view fields are still null while that method
        // executes; this call is what triggers onViewChanged.
        productDescWeightActivity.setContentView(R.layout.layout_act_product_desc);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the layout is in place, so onViewChanged can find the
        // views whichever way the content is set.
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

    public static ProductDescWeightActivity_.ProductDescWeightIntentBuilder intentBuilder(Context context) {
        return new ProductDescWeightActivity_.ProductDescWeightIntentBuilder(context);
    }

    public static ProductDescWeightActivity_.ProductDescWeightIntentBuilder intentBuilder(Fragment fragment) {
        return new ProductDescWeightActivity_.ProductDescWeightIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called by hand only on SDK levels below 5, and only for the first back
        // event (repeat count 0): a held back key on SDK 4 calls it once, not once per repeat. The
        // event is passed to super.onKeyDown in every case.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each result is cast to LinearLayout: an id missing from the layout leaves its field
        // null, and a view of another type throws ClassCastException. getText() is called after
        // all four fields have been assigned.
        whyWeightLayout = ((LinearLayout) hasViews.findViewById(R.id.why_weight));
        weightTipLayout = ((LinearLayout) hasViews.findViewById(R.id.weight_tip));
        whatBmiLayout = ((LinearLayout) hasViews.findViewById(R.id.what_bmi));
        buyLayout = ((LinearLayout) hasViews.findViewById(R.id.buy));
        getText();
    }

    public static class ProductDescWeightIntentBuilder
        extends ActivityIntentBuilder<ProductDescWeightActivity_.ProductDescWeightIntentBuilder>
    {

        private Fragment fragment_;

        public ProductDescWeightIntentBuilder(Context context) {
            super(context, ProductDescWeightActivity_.class);
        }

        public ProductDescWeightIntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment itself is kept so
            // that startForResult can launch through it.
            super(fragment.getActivity(), ProductDescWeightActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment receives the result through its own startActivityForResult, and an
            // Activity context goes through ActivityCompat with any stored options. Any other
            // Context gets a plain startActivity, where requestCode is not used.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
