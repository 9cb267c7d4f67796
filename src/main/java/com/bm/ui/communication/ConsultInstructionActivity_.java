/*
 * Extends ConsultInstructionActivity to bind the consult-instruction layout, wire its back button
 * and trace onCreate. onCreate creates a join point and passes it to traceOnCreate, which logs the
 * start time, runs invokeOnCreate and logs the end time and duration while keeping the shared
 * depth counter balanced. invokeOnCreate makes this instance's notifier current, registers the
 * activity as a listener in init_, runs the superclass onCreate, restores the old notifier and
 * sets the layout. Setting the content fires onViewChanged, which attaches the click listener and
 * calls initViews. The static block fills the join point's static part through onSubmit at class
 * load.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsultInstructionActivity_
    extends ConsultInstructionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; firing it from the setContentView overrides drives
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Filled by onSubmit from the static block before any instance exists; onCreate depends on it
     * being set.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    // Registers the onCreate join point used by the tracing aspect.
    private static void onSubmit()
    {
        Factory factory = new Factory("ConsultInstructionActivity_.java", ConsultInstructionActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.ConsultInstructionActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    public ConsultInstructionActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Routes onCreate through the tracing aspect.
        JoinPoint joinpoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        // The returned null is unused; the same join point serves as both argument types.
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    // Logs the start and duration of onCreate around the actual call.
    private static final Object traceOnCreate(ConsultInstructionActivity_ activitycompat, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect calltracehelper, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // Indent for this call from the current depth; incrementing afterwards makes onCreate
        // calls traced in between print nested.
        String s1 = CreateTrackAspect.indentFor(calltracehelper, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", s1, s, DateUtils.formatDateTimeMillisAlt(date)), 6);
        invokeOnCreate(activitycompat, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // The duration is the end Date minus the start Date in milliseconds; for example, 500 and
        // 530 log 30.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())), 6);
        // Restores depth so that the next trace starts at this call's level.
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void invokeOnCreate(ConsultInstructionActivity_ activitycompat, Bundle bundle, JoinPoint joinpoint)
    {
        // Keeps the previously current notifier so it can be restored after super.onCreate;
        // meanwhile registrations go to viewChangedNotifier_.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(activitycompat.viewChangedNotifier_);
        // init_ registers the listener before the superclass onCreate and before any
        // setContentView, so the first content change reaches onViewChanged.
        activitycompat.init_(bundle);
        activitycompat.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is applied last, through the override that notifies listeners.
        activitycompat.setContentView(R.layout.layout_act_consult_instruction);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        // super first, so findViewById works when onViewChanged runs; the other overloads keep
        // this order.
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

    public static ConsultInstructionActivityIntentBuilder intentFor(Context context)
    {
        ConsultInstructionActivityIntentBuilder consultinstructionactivityintentbuilder = new ConsultInstructionActivityIntentBuilder(context);
        return consultinstructionactivityintentbuilder;
    }

    public static ConsultInstructionActivityIntentBuilder intentForFragment(Fragment fragment)
    {
        ConsultInstructionActivityIntentBuilder consultinstructionactivityintentbuilder = new ConsultInstructionActivityIntentBuilder(fragment);
        return consultinstructionactivityintentbuilder;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // onBackPressed is called only on SDK below 5, for key code 4 (back) with a repeat count
        // of 0; in every case the event then goes to super.
        if(SdkVersionHelper.getSdkInt() >= 5 || i != 4 || keyevent.getRepeatCount() != 0)
            return super.onKeyDown(i, keyevent);
        onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        View view = hasviews.findViewById(R.id.baseheader_back);
        // A layout without the back button skips the listener, and initViews still runs.
        if(view != null)
        {
            view.setOnClickListener(new ConsultInstructionClickListener(this));
        }
        initViews();
    }

    private void superOnCreate(Bundle bundle)
    {
        // The static invokeOnCreate reaches the superclass onCreate through this method.
        super.onCreate(bundle);
    }

    static
    {
        onSubmit();
    }

    public static class ConsultInstructionActivityIntentBuilder extends ActivityIntentBuilder<ConsultInstructionActivityIntentBuilder>
    {

        public ConsultInstructionActivityIntentBuilder(Context context)
        {
            super(context, ConsultInstructionActivity_.class);
        }

        public ConsultInstructionActivityIntentBuilder(Fragment fragment)
        {
            // The host activity becomes the context, and the fragment is kept so that results
            // return to it.
            super(fragment.getActivity(), ConsultInstructionActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int i)
        {
            // Tries the fragment, then an Activity context with lastOptions; a plain context only
            // starts the activity, so the request code has no effect.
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
