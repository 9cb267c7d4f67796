/*
 * Subclass of HtmlSpanActivity that reads its Bundle extra, binds its WebView and logs how long
 * onCreate takes. onCreate wraps invokeOnCreate in onCreateAspect, which logs through Debugger
 * before and after the call, indented by CreateTrackAspect.depth. invokeOnCreate makes this
 * instance's notifier current, registers the activity and reads the extra, runs the base onCreate,
 * restores the old notifier and sets the layout. That setContentView fires the notifier, so
 * onViewChanged binds webView and calls getText.
 */
package com.bm.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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

public final class HtmlSpanActivity_ extends HtmlSpanActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_KEY = "extra";
    /**
     * Set once by the static initializer and shared by every onCreate call when it builds its join
     * point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HtmlSpanActivity_.java", HtmlSpanActivity_.class);
        // Describes this class's onCreate(Bundle savedInstanceState) with a void return as a
        // method-execution join point.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onCreate", "com.bm.ui.weight.HtmlSpanActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    /**
     * Per-instance notifier: listeners registered during onCreate land here, and each
     * setContentView override fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here directly; it runs inside invokeOnCreate, which is
        // reached through onCreateAspect.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        onCreateAspect(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint)joinPoint);

    }

    private static final Object onCreateAspect(HtmlSpanActivity_ akp, Bundle bundle, JoinPoint joinPoint,
                                                      CreateTrackAspect aspect, ProceedingJoinPoint pjp)
    {
        String clazzName = pjp.getSignature().getDeclaringTypeName();
        // Indentation is taken from depth before the increment, and depth is lowered again after
        // the second log, so a nested onCreate logs one level deeper.
        String indentation = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentation, clazzName, DateUtils.formatDateTimeMillisAlt(start)), 6);
        invokeOnCreate(akp, bundle, pjp);

        Date end = new Date();
        // Elapsed time is end minus start in milliseconds; a start at 1000 and an end at 1045 log
        // 45.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentation, clazzName, DateUtils.formatDateTimeMillisAlt(end), end.getTime() - start.getTime()), 6);

        CreateTrackAspect.depth--;
        return null;
    }


    private static final void invokeOnCreate(HtmlSpanActivity_ act, Bundle savedInstanceState, JoinPoint joinPoint)
    {
        // replaceNotifier returns the notifier that was current; swapping in act.notifier makes
        // the registration in registerListener attach to this instance, and restoring the old one
        // afterwards keeps later registrations out of it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(act.notifier);
        act.registerListener(savedInstanceState);
        act.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored; this call fires notifyViewChanged, so onViewChanged
        // and getText run at the end of onCreate.
        act.setContentView(R.layout.layout_act_htmlspan);

    }

    /**
     * Runs before super.onCreate, so the extra field is already read when the base onCreate
     * executes.
     */
    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onSubmit();
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Each overload notifies only after super.setContentView, so findViewById in onViewChanged
     * sees the new layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static HtmlSpanActivityIntentBuilder intent(Context context) {
        return new HtmlSpanActivityIntentBuilder(context);
    }

    public static HtmlSpanActivityIntentBuilder intent(Fragment supportFragment) {
        return new HtmlSpanActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the first back-key press is mapped to onBackPressed by hand; repeats are
        // ignored, and super.onKeyDown runs in every case.
        if (SdkVersionHelper.getSdkInt()<5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            } 
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // webView is looked up before getText so that getText can use it.
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        getText();
    }

    /**
     * extra is assigned only when the Intent carries the key; otherwise the field keeps its
     * previous value.
     */
    private void onSubmit() {
        Intent mIntent = getIntent ();
        Bundle extras_ = mIntent.getExtras();
        if(extras_ != null && extras_.containsKey(EXTRA_KEY))
        {
            extra = (extras_.getBundle (EXTRA_KEY)) ;
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so extra follows the newly set Intent.
        super.setIntent(newIntent);
        onSubmit();
    }

    /**
     * Builds the Intent for this activity; when built from a Fragment it keeps the Fragment so the
     * result is delivered there.
     */
    public static class HtmlSpanActivityIntentBuilder
        extends ActivityIntentBuilder<HtmlSpanActivityIntentBuilder>
    {

        private Fragment fragment;

        public HtmlSpanActivityIntentBuilder(Context context) {
            super(context, HtmlSpanActivity_.class);
        }

        public HtmlSpanActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), HtmlSpanActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context starts for a result with the stored options; any other
                // context starts plainly and requestCode is not used.
                if (context instanceof Activity){
                    ActivityCompat.startActivityForResult(((Activity) context), this.intent, requestCode, lastOptions);
                } else{
                    context.startActivity(this.intent);
                }
            }
        }
        /**
         * Stores the Bundle under EXTRA_KEY, the key onSubmit reads back.
         */
        public HtmlSpanActivityIntentBuilder extra(Bundle bundle) {
            return super.extra (EXTRA_KEY, bundle);
        }
    }

}
