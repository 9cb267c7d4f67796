/*
 * Prepares SpecialistDiagnosisActivity for use. onCreate is timed and logged by tracedOnCreate,
 * which calls callOnCreate. callOnCreate makes this instance's notifier current and runs
 * initServices, which registers the activity and obtains a LayoutInflater. It then runs the
 * parent's onCreate, restores the previous notifier and finally sets the specialist-clinic layout.
 * That setContentView call fires the notifier, so onViewChanged binds the header and pager,
 * attaches the back-button listener and calls getText. SpecialistDiagnosisIntentBuilder starts
 * this screen with no extras and no handler-posted overrides.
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
import com.dalneto.ui.components.DefaultHeader;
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

public final class SpecialistDiagnosisActivity_ extends SpecialistDiagnosisActivity
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The setContentView overrides fire this notifier; it reaches onViewChanged because
     * initServices registered the activity while this notifier was current.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("SpecialistDiagnosisActivity_.java", SpecialistDiagnosisActivity_.class);
        joinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.SpecialistDiagnosisActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    static 
    {
        initJoinPoints();
    }

    private void callSuperOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    // Logs the start time and duration of onCreate around the actual call.
    private static final Object tracedOnCreate(SpecialistDiagnosisActivity_ specialistdiagnosisactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // Indent and depth are shared with every other traced onCreate, so nested creations print
        // one level deeper.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // The logged elapsed milliseconds include the layout set at the end of callOnCreate and
        // the view binding it triggers.
        callOnCreate(specialistdiagnosisactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static final void callOnCreate(SpecialistDiagnosisActivity_ specialistdiagnosisactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // The earlier notifier is saved so that it can be restored once the parent's onCreate has
        // returned.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(specialistdiagnosisactivity_.notifier);
        specialistdiagnosisactivity_.initServices(bundle);
        specialistdiagnosisactivity_.callSuperOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after the parent's onCreate returns and after the notifier is
        // restored. It still binds, because setContentView fires this instance's own notifier
        // field. The view fields are therefore filled only once the parent's setup is done.
        specialistdiagnosisactivity_.setContentView(R.layout.layout_act_specialist_clinic);
    }

    private void initServices(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name, so inflater is the system
        // LayoutInflater; the result is cast without a null check.
        inflater = (LayoutInflater)getSystemService("layout_inflater");
    }

    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = Factory.makeJP(joinPoint, this, this, bundle);
        tracedOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        notifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static SpecialistDiagnosisIntentBuilder intentFor(Context context)
    {
        return new SpecialistDiagnosisIntentBuilder(context);
    }

    public static SpecialistDiagnosisIntentBuilder intentFor(Fragment fragment)
    {
        return new SpecialistDiagnosisIntentBuilder(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // A first back-key press (code 4) below API level 5 calls onBackPressed, and then the
        // parent still handles the event.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews hasviews)
    {
        headerView = (DefaultHeader)hasviews.findViewById(R.id.header);
        viewPager = (ViewPager)hasviews.findViewById(R.id.pager);
        View view = hasviews.findViewById(R.id.baseheader_back);
        // The listener is set only when the layout has a back button.
        if(view != null)
            view.setOnClickListener(new SpecialistDiagnosisClickListener(this));
        // Called last, so headerView and viewPager are assigned before getText runs.
        getText();
    }

    public static class SpecialistDiagnosisIntentBuilder extends ActivityIntentBuilder<SpecialistDiagnosisIntentBuilder>
    {

        private Fragment fragment;

        public void startForResult(int i)
        {
            // The fragment, if given, gets the result. Otherwise an Activity context starts the
            // screen with lastOptions, and any other context falls back to startActivity without a
            // result.
            if(fragment != null)
                fragment.startActivityForResult(intent, i);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent);
        }

        public SpecialistDiagnosisIntentBuilder(Fragment fragment1)
        {
            super(fragment1.getActivity(), SpecialistDiagnosisActivity_.class);
            fragment = fragment1;
        }

        public SpecialistDiagnosisIntentBuilder(Context context)
        {
            super(context, SpecialistDiagnosisActivity_.class);
        }
    }
}
