/*
 * Wraps MyOrderActivity to time its creation and build its tabs after the orders layout is set,
 * the same layout FreeOrderActivity_ uses. onCreate combines the static part prepared at class
 * load with this instance and passes it to onCreateTraced, which logs, runs performOnCreate, and
 * logs the elapsed milliseconds. performOnCreate registers this instance with its own notifier
 * around the superclass onCreate, then sets the layout. Any setContentView call fires
 * onViewChanged, which binds the indicator and pager and calls initTabs. The nested builder
 * launches this activity from a Context or a Fragment.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderActivity_ extends MyOrderActivity
    implements HasViews, OnViewChangedListener
{

    public MyOrderActivity_()
    {
        // Each instance has its own notifier. It is installed as the current one only while
        // registration and the superclass onCreate run.
        viewChangedNotifier_ = new OnViewChangedNotifier();
    }

    private static void buildTabs()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MyOrderActivity_.java", MyOrderActivity_.class);
        // Builds the descriptor for this class's public void onCreate(Bundle savedInstanceState)
        // execution, which onCreate reuses on every call.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.MyOrderActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36
);
    }

    // Logs how long the generated onCreate setup takes.
    private static final Object onCreateTraced(MyOrderActivity_ myorderactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect,
            org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s;
        Date date;
        s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent uses the depth from before this call, so a nested onCreate is indented one
        // level beyond its caller.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        createtrackaspect.depth++;
        date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // The wrapped setup. The elapsed figure logged next is date1 minus date, so 3000 and 3025
        // log 25 milliseconds.
        performOnCreate(myorderactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        // Restoring the depth keeps the indent of the following onCreate logs level with this one.
        createtrackaspect.depth--;
        return null;
    }

    private static final void performOnCreate(MyOrderActivity_ myorderactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier hands back the previously current notifier, which is restored right
        // after the superclass onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(myorderactivity_.viewChangedNotifier_);
        // This must run while this instance's notifier is current, since the static registration
        // goes to whichever notifier is installed.
        myorderactivity_.registerViewListener(bundle);
        myorderactivity_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after registration, so the notification it fires reaches onViewChanged
        // and the tabs get built.
        myorderactivity_.setContentView(R.layout.layout_act_myorders);
    }

    private void registerViewListener(Bundle bundle)
    {
        // The bundle parameter is unused. Only the listener registration happens here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns a builder whose intent targets this class from the given context.
     */
    public static MyOrderActivityIntentBuilder newIntentBuilder(Context context)
    {
        return new MyOrderActivityIntentBuilder(context);
    }

    /**
     * Takes the fragment's activity as the context and keeps the fragment so that startForResult
     * delivers to it.
     */
    public static MyOrderActivityIntentBuilder newIntentBuilder(Fragment fragment)
    {
        return new MyOrderActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // onBackPressed is called only below SDK level 5, on a non-repeated key code 4 (the back
        // key). The superclass still receives the event afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Both fields are set, possibly to null if an id is missing, before initTabs reads them.
        tabIndicator = (TabPageIndicator)hasviews.findViewById(R.id.indicator);
        viewPager = (ViewPager)hasviews.findViewById(R.id.pager);
        // This reruns on every setContentView, so replacing the layout rebuilds the tabs against
        // the new views.
        initTabs();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, bundle);
        // A new join point per call carries this instance and the bundle. onCreateTraced receives
        // it as both JoinPoint and ProceedingJoinPoint.
        onCreateTraced(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The notification follows the superclass call, so the views exist when onViewChanged
        // searches for them. The other overloads keep this order.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    // Lets the static setup above reach the superclass onCreate.
    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    /**
     * Assigned once by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private final OnViewChangedNotifier viewChangedNotifier_;

    static 
    {
        // Runs at class load, so the static part is ready before any onCreate.
        buildTabs();
    }

    public static class MyOrderActivityIntentBuilder extends ActivityIntentBuilder<MyOrderActivityIntentBuilder>
    {

        @Override
        public void startForResult(int i)
        {
            // A builder made from a fragment starts through that fragment, which then gets the
            // result for request code i.
            if (fragment_ != null)
            {
                fragment_.startActivityForResult(intent, i);
            } else
            if (context instanceof Activity)
            {
                // An Activity context forwards the request code and any lastOptions through
                // ActivityCompat.
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            } else
            {
                // Any other context uses a plain start without the request code or options, so no
                // result comes back.
                context.startActivity(intent);
            }
        }

        /**
         * Null unless the builder was made from a Fragment. A non-null value picks the fragment
         * branch in startForResult.
         */
        private Fragment fragment_;

        public MyOrderActivityIntentBuilder(Context context)
        {
            super(context, com.bm.ui.pay.MyOrderActivity_.class);
        }

        public MyOrderActivityIntentBuilder(Fragment fragment)
        {
            super(fragment.getActivity(), com.bm.ui.pay.MyOrderActivity_.class);
            fragment_ = fragment;
        }
    }

}
