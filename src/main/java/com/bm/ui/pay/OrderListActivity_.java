/*
 * Extends OrderListActivity with creation and view wiring only. onCreate goes through a timing
 * wrapper, and the wrapped body installs this instance's view notifier, registers the activity as
 * its listener and runs the superclass onCreate before restoring the previous notifier. Setting
 * the order list layout then triggers onViewChanged, which attaches a click listener to each of
 * five views the layout contains and finally calls getText. OrderListIntentBuilder starts the
 * screen, and this class sets no presenter and reads no intent data.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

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

public final class OrderListActivity_
    extends OrderListActivity
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart onCreateStaticPart;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("OrderListActivity_.java", OrderListActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.OrderListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    // Runs the original onCreate and logs how long it took.
    private static final Object onCreate_aroundBody0(OrderListActivity_ orderlistactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // depth is static and shared by every tracked onCreate. The indent comes from the level at
        // entry, depth is raised while the call runs, and it is lowered after the call.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = ((int)(1L + (long)CreateTrackAspect.depth));
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, 
            DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        onCreate_aroundBody2(orderlistactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Logs the end time and the elapsed milliseconds, end minus start; a start of 500 and an
        // end of 530 log 30.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = (int)((long)CreateTrackAspect.depth - 1L);
        return null;
    }

    private static final void onCreate_aroundBody2(OrderListActivity_ orderlistactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // Makes this instance's notifier current so that registerListener attaches to it, and
        // keeps the previous notifier for the restore below.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(orderlistactivity_.onViewChangedNotifier_);
        // Registration has to happen while this instance's notifier is current, before the
        // superclass onCreate runs.
        orderlistactivity_.registerListener(bundle);
        orderlistactivity_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Runs after the restore. The override notifies onViewChangedNotifier_ directly, so
        // onViewChanged still reaches this activity.
        orderlistactivity_.setContentView(R.layout.layout_act_orderlist);
    }

    private void registerListener(Bundle bundle)
    {
        // Registers the activity with whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static OrderListIntentBuilder intentBuilder(Context context)
    {
        return new OrderListIntentBuilder(context);
    }

    public static OrderListIntentBuilder intentBuilder(Fragment fragment)
    {
        return new OrderListIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Below SDK level 5, the first non-repeated back
        // press calls onBackPressed, and the key is then passed to the superclass in every case.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Builds the join point for this call and hands it to the timing wrapper, which does the
        // actual creation.
        JoinPoint joinpoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        onCreate_aroundBody0(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Listeners go only on views that the layout contains. getText runs after all five ids are
        // checked, whether or not any of them were found.
        View view = hasviews.findViewById(R.id.rl_free);
        if(view != null)
            view.setOnClickListener(new OrderListClickListener1(this));
        View view1 = hasviews.findViewById(R.id.rl_special);
        if(view1 != null)
            view1.setOnClickListener(new OrderListClickListener2(this));
        View view2 = hasviews.findViewById(R.id.rl_phone);
        if(view2 != null)
            view2.setOnClickListener(new OrderListClickListener3(this));
        View view3 = hasviews.findViewById(R.id.container_combo_service);
        if(view3 != null)
            view3.setOnClickListener(new OrderListClickListener4(this));
        View view4 = hasviews.findViewById(R.id.baseheader_back);
        if(view4 != null)
            view4.setOnClickListener(new OrderListClickListener5(this));
        getText();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each setContentView variant notifies after the superclass sets the content, so a new
        // content view reattaches the listeners and calls getText again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class OrderListIntentBuilder
        extends ActivityIntentBuilder<OrderListIntentBuilder>
    {

        private Fragment fragment;

        public OrderListIntentBuilder(Context context)
        {
            super(context, OrderListActivity_.class);
        }

        public OrderListIntentBuilder(Fragment fragment)
        {
            // The fragment's activity becomes the context, and the fragment is kept so results can
            // be sent back to it.
            super(fragment.getActivity(), OrderListActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode)
        {
            // A fragment receives the result directly, and an Activity context starts through
            // ActivityCompat with lastOptions. Any other context can only use startActivity, so
            // requestCode is lost and no result is delivered.
            if(fragment != null)
                fragment.startActivityForResult(intent, requestCode);
            else if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            else
                context.startActivity(intent);
        }
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

}
