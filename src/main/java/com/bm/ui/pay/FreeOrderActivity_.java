/*
 * Wraps MyOrdersActivity so that its creation is timed, its views are bound and its tabs are built
 * once the layout is in place. onCreate pairs the static join point prepared at class load with
 * this instance and passes it to onCreateTraced, which logs, runs performOnCreate, then logs the
 * elapsed milliseconds. performOnCreate registers this instance as a view listener, runs the
 * superclass onCreate, then sets the orders layout. Each setContentView overload fires the
 * notifier, and onViewChanged then looks up the pager and indicator and calls initTabs. The nested
 * builder starts this activity from a Context or a Fragment.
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

public final class FreeOrderActivity_ extends MyOrdersActivity
    implements HasViews, OnViewChangedListener
{

    public FreeOrderActivity_()
    {
        // Each instance owns its notifier. performOnCreate makes it the current one only while the
        // listener is registered and the superclass onCreate runs.
        viewChangedNotifier_ = new OnViewChangedNotifier();
    }

    private static void buildTabs()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FreeOrderActivity_.java", FreeOrderActivity_.class);
        // The static part describes execution of a public void onCreate(Bundle savedInstanceState)
        // on this class. onCreate combines it with the instance and bundle on each call.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.FreeOrderActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36
);
    }

    // Logs how long the generated onCreate setup takes.
    private static final Object onCreateTraced(FreeOrderActivity_ freeorderactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect,
            org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s;
        Date date;
        s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent is taken from the depth before the increment, so a nested onCreate logs one
        // level deeper than the call that encloses it.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        createtrackaspect.depth++;
        date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // The real setup runs between the two timestamps. The second log line reports date1 minus
        // date in milliseconds, so 1000 and 1042 give 42.
        performOnCreate(freeorderactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        // Putting the depth back lets the next sibling onCreate log at the same indent as this
        // one.
        createtrackaspect.depth--;
        return null;
    }

    private static final void performOnCreate(FreeOrderActivity_ freeorderactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier returns the notifier that was current before. It is kept here so it can
        // be put back once the superclass onCreate is done.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(freeorderactivity_.viewChangedNotifier_);
        // This must run while this instance's notifier is current, because registration adds to
        // whichever notifier is installed. If it ran after the restore, onViewChanged would never
        // be called.
        freeorderactivity_.registerViewListener(bundle);
        freeorderactivity_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set last, so the notifier fires only after registration and onViewChanged
        // can find the pager and indicator in this layout.
        freeorderactivity_.setContentView(R.layout.layout_act_myorders);
    }

    private void registerViewListener(Bundle bundle)
    {
        // The bundle is not read here. This method only registers the listener.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns a builder whose intent targets this class, using the given context.
     */
    public static FreeOrderActivityIntentBuilder newIntentBuilder(Context context)
    {
        return new FreeOrderActivityIntentBuilder(context);
    }

    /**
     * The fragment's activity becomes the context, and the fragment is kept so that startForResult
     * sends the result back to it.
     */
    public static FreeOrderActivityIntentBuilder newIntentBuilder(Fragment fragment)
    {
        return new FreeOrderActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // onBackPressed is called only below SDK level 5, for key code 4 (the back key), and on
        // its first press (repeat count 0). The event still goes on to the superclass in every
        // case.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // findViewById may return null if the layout lacks an id. Both fields are assigned before
        // initTabs runs, so it sees the current views.
        viewPager = (ViewPager)hasviews.findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator)hasviews.findViewById(R.id.indicator);
        // This runs on every setContentView call, so setting a layout again rebuilds the tabs.
        initTabs();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // A new join point is made on each call, carrying this instance and the bundle.
        // onCreateTraced receives it both as a JoinPoint and, after a cast, as a
        // ProceedingJoinPoint, which it uses to read the declaring type name.
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, bundle);
        onCreateTraced(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The notifier fires after super.setContentView, so the new views exist when onViewChanged
        // looks them up. The other two overloads keep the same order.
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
     * Shared by every instance and written once, from the static initializer.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private final OnViewChangedNotifier viewChangedNotifier_;

    static 
    {
        // Runs at class load, so onCreateStaticPart is set before any instance reaches onCreate.
        buildTabs();
    }

    public static class FreeOrderActivityIntentBuilder extends ActivityIntentBuilder<FreeOrderActivityIntentBuilder>
    {

        @Override
        public void startForResult(int i)
        {
            // A builder made from a fragment starts the activity through that fragment, so the
            // fragment receives the result for request code i.
            if (fragment_ != null)
            {
                fragment_.startActivityForResult(intent, i);
            } else
            if (context instanceof Activity)
            {
                // From an Activity context, both the request code and any options stored in
                // lastOptions are passed through ActivityCompat.
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            } else
            {
                // Any other context starts the activity without the request code and without
                // lastOptions, so no result comes back.
                context.startActivity(intent);
            }
        }

        /**
         * Null when the builder was made from a Context. A non-null value selects the fragment
         * branch in startForResult.
         */
        private Fragment fragment_;

        public FreeOrderActivityIntentBuilder(Context context)
        {
            super(context, com.bm.ui.pay.FreeOrderActivity_.class);
        }

        public FreeOrderActivityIntentBuilder(Fragment fragment)
        {
            super(fragment.getActivity(), com.bm.ui.pay.FreeOrderActivity_.class);
            fragment_ = fragment;
        }
    }

}
