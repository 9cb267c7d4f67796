/*
 * Wraps MyBillActivityNew so that its creation is timed and its pager is bound and filled once the
 * bill layout is set. onCreate joins the static part built at class load with this instance and
 * passes it to onCreateTraced, which logs before and after performOnCreate along with the time
 * taken. performOnCreate registers this instance with its own notifier, runs the superclass
 * onCreate, restores the previous notifier, then sets the layout. Each setContentView overload
 * fires onViewChanged, which looks up the pager and calls getText. The nested builder starts this
 * activity from a Context or a Fragment.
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

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBillActivityNew_ extends MyBillActivityNew
    implements HasViews, OnViewChangedListener
{

    public MyBillActivityNew_()
    {
        // Made per instance so that this activity's views are reported only to the listener
        // registered during its own onCreate.
        viewChangedNotifier_ = new OnViewChangedNotifier();
    }

    private static void buildTabs()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MyBillActivityNew_.java", MyBillActivityNew_.class);
        // Describes execution of this class's public void onCreate(Bundle savedInstanceState).
        // Each call to onCreate wraps it in a join point.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.MyBillActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 35
);
    }

    // Logs how long the generated onCreate setup takes.
    private static final Object onCreateTraced(MyBillActivityNew_ mybillactivitynew_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect,
            org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s;
        Date date;
        s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent reflects the depth before this call, so nested onCreate executions are logged
        // further in than the enclosing one.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        createtrackaspect.depth++;
        date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // The setup is timed between date and date1. With 2000 and 2063, the log reports 63
        // milliseconds.
        performOnCreate(mybillactivitynew_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        // Brings the depth back so later onCreate logs start at the same indent as this one.
        createtrackaspect.depth--;
        return null;
    }

    private static final void performOnCreate(MyBillActivityNew_ mybillactivitynew_, Bundle bundle, JoinPoint joinpoint)
    {
        // The previously current notifier is saved here and put back once the superclass onCreate
        // has run.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(mybillactivitynew_.viewChangedNotifier_);
        // Registration attaches to whichever notifier is current, so it must come while this
        // instance's notifier is installed.
        mybillactivitynew_.registerViewListener(bundle);
        mybillactivitynew_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after registration, so the notification it triggers reaches
        // onViewChanged on this instance.
        mybillactivitynew_.setContentView(R.layout.layout_act_billmine_new);
    }

    private void registerViewListener(Bundle bundle)
    {
        // The bundle is ignored. This method only adds this instance as a view listener.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns a builder whose intent names this class as its target.
     */
    public static MyBillActivityNewIntentBuilder newIntentBuilder(Context context)
    {
        return new MyBillActivityNewIntentBuilder(context);
    }

    /**
     * The fragment's activity supplies the context, and the fragment is stored so that results
     * return to it.
     */
    public static MyBillActivityNewIntentBuilder newIntentBuilder(Fragment fragment)
    {
        return new MyBillActivityNewIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only on SDK levels below 5 does a first press of key code 4 (the back key) trigger
        // onBackPressed. The superclass handles the event either way.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // viewPager may be null if the layout lacks the pager id. getText is called regardless,
        // after the field is assigned.
        viewPager = (ViewPager)hasviews.findViewById(R.id.pager);
        getText();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Each call builds its own join point from the static part, this instance and the bundle,
        // which onCreateTraced uses to read the declaring type name.
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, bundle);
        onCreateTraced(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the superclass call means onViewChanged sees the newly set views. Any
        // later setContentView call rebinds the pager and calls getText again.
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
     * Written once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private final OnViewChangedNotifier viewChangedNotifier_;

    static 
    {
        // Runs when the class loads, so onCreateStaticPart is ready before the first onCreate.
        buildTabs();
    }

    public static class MyBillActivityNewIntentBuilder extends ActivityIntentBuilder<MyBillActivityNewIntentBuilder>
    {

        @Override
        public void startForResult(int i)
        {
            // A fragment-based builder launches through the fragment so that it receives the
            // result for request code i.
            if (fragment_ != null)
            {
                fragment_.startActivityForResult(intent, i);
            } else
            if (context instanceof Activity)
            {
                // With an Activity context, the request code and lastOptions both go through
                // ActivityCompat.
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            } else
            {
                // Other contexts start the activity without the request code or options, so no
                // result is delivered.
                context.startActivity(intent);
            }
        }

        /**
         * Null for Context-built builders, in which case startForResult falls through to the
         * context branches.
         */
        private Fragment fragment_;

        public MyBillActivityNewIntentBuilder(Context context)
        {
            super(context, com.bm.ui.pay.MyBillActivityNew_.class);
        }

        public MyBillActivityNewIntentBuilder(Fragment fragment)
        {
            super(fragment.getActivity(), com.bm.ui.pay.MyBillActivityNew_.class);
            fragment_ = fragment;
        }
    }

}
