/*
 * Extends FindDoctorActivity to connect it to a layout, its views and the onCreate tracing aspect,
 * and offers a builder for starting it. onCreate builds a join point and passes it to
 * traceOnCreate, which logs before and after invokeOnCreate. invokeOnCreate makes this instance's
 * notifier current, runs init_ and the superclass onCreate, restores the previous notifier and
 * then sets the search-doctor layout. Setting the content fires the notifier, which calls
 * onViewChanged to look up the tab indicator, the pager and the header buttons. The static block
 * runs onSubmit at class load, so the join point's static part is set before any onCreate uses it.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddDoctorActivity_
    extends FindDoctorActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is the current notifier; each setContentView
     * override fires it, so onViewChanged runs once the view tree exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null until the static block calls onSubmit; onCreate passes it to Factory.makeJP, so it has
     * to be set before any instance is created.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    // Registers the onCreate join point used by the tracing aspect.
    private static void onSubmit()
    {
        Factory factory = new Factory("AddDoctorActivity_.java", AddDoctorActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.AddDoctorActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    public AddDoctorActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Routes onCreate through the tracing aspect.
        JoinPoint joinpoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        // The one join point serves as both the plain and the proceeding argument; traceOnCreate's
        // null return value is ignored.
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    // Logs the start and duration of onCreate around the actual call.
    private static final Object traceOnCreate(AddDoctorActivity_ activitycompat, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect calltracehelper, ProceedingJoinPoint proceedingjoinpoint)
    {
        // The declaring type name from the signature labels both log lines, and the indent is
        // taken from depth before depth is raised.
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String s1 = CreateTrackAspect.indentFor(calltracehelper, CreateTrackAspect.depth);
        // depth is static state shared through CreateTrackAspect: raising it here gives any
        // onCreate traced during this call a deeper indent, and lowering it afterwards restores
        // the caller's level.
        CreateTrackAspect.depth++;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", s1, s, DateUtils.formatDateTimeMillisAlt(date)), 6);
        invokeOnCreate(activitycompat, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // The elapsed time is the difference of the two Date readings in milliseconds; for
        // example, a start at …000 ms and an end at …045 ms logs 45.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void invokeOnCreate(AddDoctorActivity_ activitycompat, Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier returns the notifier that was current before, so it can be put back
        // later; while this one is current, the registration in init_ goes into
        // viewChangedNotifier_.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(activitycompat.viewChangedNotifier_);
        // init_ runs before super.onCreate, so the listener registration and layoutInflater are
        // ready when the superclass code runs.
        activitycompat.init_(bundle);
        activitycompat.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set only after the old notifier is back, and it goes through the
        // setContentView override, which fires onViewChanged.
        activitycompat.setContentView(R.layout.layout_act_search_doctor);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Looks up the system inflater by its service name and stores it in the inherited
        // layoutInflater field.
        layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
    }

    @Override
    public void setContentView(int i)
    {
        // super runs first so that findViewById in onViewChanged can see the new views; the other
        // two overloads keep the same order.
        super.setContentView(i);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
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

    public static AddDoctorActivityIntentBuilder intentFor(Context context)
    {
        AddDoctorActivityIntentBuilder adddoctoractivityintentbuilder = new AddDoctorActivityIntentBuilder(context);
        return adddoctoractivityintentbuilder;
    }

    public static AddDoctorActivityIntentBuilder intentForFragment(Fragment fragment)
    {
        AddDoctorActivityIntentBuilder adddoctoractivityintentbuilder = new AddDoctorActivityIntentBuilder(fragment);
        return adddoctoractivityintentbuilder;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only when the SDK is below 5, the key code is 4 (back) and the repeat count is 0 does it
        // call onBackPressed before passing the event on; on SDK 21, for example, the first test
        // is true and the event goes straight to super.
        if(SdkVersionHelper.getSdkInt() >= 5 || i != 4 || keyevent.getRepeatCount() != 0)
            return super.onKeyDown(i, keyevent);
        onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // These fields get null if the layout lacks the ids; only the two header buttons are
        // null-checked before they are used.
        tabIndicator = (TabPageIndicator)hasviews.findViewById(R.id.indicator);
        viewPager = (ViewPager)hasviews.findViewById(R.id.pager);
        View view = hasviews.findViewById(R.id.baseheader_back);
        if(view != null)
        {
            // Each header button gets its own AddDoctorViewClickListener bound to this activity.
            view.setOnClickListener(new AddDoctorViewClickListener(this));
        }
        View view2 = hasviews.findViewById(R.id.baseheader_func);
        if(view2 != null)
        {
            view2.setOnClickListener(new AddDoctorViewClickListener(this));
        }
        // getText runs after the fields and listeners are set, and again on every view change.
        getText();
    }

    private void superOnCreate(Bundle bundle)
    {
        // Gives the static invokeOnCreate a way to reach the superclass onCreate, because super
        // cannot be used from a static method.
        super.onCreate(bundle);
    }

    static
    {
        onSubmit();
    }

    /**
     * Builds an intent that targets AddDoctorActivity_; callers get a builder from intentFor or
     * intentForFragment.
     */
    public static class AddDoctorActivityIntentBuilder extends ActivityIntentBuilder<AddDoctorActivityIntentBuilder>
    {

        public AddDoctorActivityIntentBuilder(Context context)
        {
            super(context, AddDoctorActivity_.class);
        }

        public AddDoctorActivityIntentBuilder(Fragment fragment)
        {
            // Takes the context from the fragment's host activity and keeps the fragment so that
            // startForResult can send results back to it.
            super(fragment.getActivity(), AddDoctorActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int i)
        {
            // A stored fragment receives the result itself. An Activity context starts for result
            // with any stored options. Any other context starts the activity plainly, so the
            // request code is dropped and no result comes back.
            if(fragment_ != null)
            {
                fragment_.startActivityForResult(intent, i);
            } else if(context instanceof Activity)
            {
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            } else
            {
                context.startActivity(intent);
            }
        }

        private Fragment fragment_;
    }
}
