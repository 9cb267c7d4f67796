/*
 * Wraps creation of this screen in timed logging, sets the layout_act_weight_connect layout, and
 * calls getText() once that layout is in place. The class extends WeightConnectActivity. onCreate
 * builds an AspectJ join point from the static signature prepared at class load, and traceOnCreate
 * logs around onCreateWithViews. That method registers this activity on its own notifier, runs the
 * inherited onCreate and then sets the layout, which fires onViewChanged. The nested builder
 * starts the screen from a Context or a Fragment.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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

public final class WeightConnectTipActivity_
    extends WeightConnectActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set once by the static initializer through onSubmit; onCreate needs it when it builds each
     * join point.
     */
    private static JoinPoint.StaticPart onCreateSignature = null;

    static {
        onSubmit();
    }

    private static void onSubmit() {
        Factory factory = new Factory("WeightConnectTipActivity_.java", WeightConnectTipActivity_.class);
        onCreateSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.bluetooth.WeightConnectTipActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Logs the start time and the duration of onCreate around the actual creation
    private final Object traceOnCreate(WeightConnectTipActivity_ weightConnectTipActivity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint pjp) {
        String signture = pjp.getSignature().getDeclaringTypeName();
        // Indent and depth form a shared counter: the indent uses the value before the increment,
        // so nested traced onCreate calls log one level deeper, and the decrement below restores
        // the value.
        String indentStr = CreateTrackAspect.indentFor(trackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        {
            Date locat = new Date();
            Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, signture, DateUtils.formatDateTimeMillisAlt(locat)), 6);
            onCreateWithViews(weightConnectTipActivity, savedInstanceState, pjp);
            Date tracLocat = new Date();
            // The elapsed value is the difference of the two stamps in milliseconds; for example
            // 500 ms and 620 ms log 120.
            long traceElapse = (tracLocat.getTime() - locat.getTime());
            Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentStr, signture, DateUtils.formatDateTimeMillisAlt(tracLocat), traceElapse), 6);
        }
        CreateTrackAspect.depth--;
        return null;
    }

    private final void onCreateWithViews(WeightConnectTipActivity_ weightConnectTipActivity, Bundle savedInstanceState, JoinPoint jp) {
        // The instance notifier is current only while init_ and the inherited onCreate run; the
        // previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(weightConnectTipActivity.viewChangedNotifier_);
        weightConnectTipActivity.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the inherited onCreate, so that method runs before getText() has been called;
        // this call triggers onViewChanged.
        weightConnectTipActivity.setContentView(R.layout.layout_act_weight_connect);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the content is set, so getText() runs again whenever the
        // layout is replaced.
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

    public static WeightConnectTipActivity_.WeightConnectTipIntentBuilder intentBuilder(Context context) {
        return new WeightConnectTipActivity_.WeightConnectTipIntentBuilder(context);
    }

    public static WeightConnectTipActivity_.WeightConnectTipIntentBuilder intentBuilder(Fragment fragment) {
        return new WeightConnectTipActivity_.WeightConnectTipIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is invoked by hand only below SDK 5 and only for the first back event
        // (repeat count 0). super.onKeyDown always receives the event too.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound here; getText() is the only work done each time a layout is
        // set.
        getText();
    }

    public static class WeightConnectTipIntentBuilder
        extends ActivityIntentBuilder<WeightConnectTipActivity_.WeightConnectTipIntentBuilder>
    {

        private Fragment fragment_;

        public WeightConnectTipIntentBuilder(Context context) {
            super(context, WeightConnectTipActivity_.class);
        }

        public WeightConnectTipIntentBuilder(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so
            // startForResult can launch through it.
            super(fragment.getActivity(), WeightConnectTipActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment receives the result itself, and an Activity context launches through
            // ActivityCompat with any stored options. Any other Context falls back to
            // startActivity, where requestCode is not used.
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
