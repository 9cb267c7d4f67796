/*
 * Extends OrderActivity so that the order screen is set up at creation. onCreate runs through a
 * timing wrapper that logs before and after the call. The wrapped body installs this instance's
 * view notifier, registers the activity as its listener, creates the presenter and reads the
 * doctor and time part from the intent extras, all before the superclass onCreate runs. After the
 * previous notifier is restored, setContentView loads the order layout and triggers onViewChanged,
 * which binds the two edit fields and the back and buy click listeners and then calls initViews.
 * OrderActivityBuilder writes the same extra keys that bindViews reads, and showToast2 is deferred
 * to the main thread through handler_.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.IDoctorTimePartModel;
import com.bm.presentation.order.ContextBoundPresenter;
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

public final class OrderActivity_
    extends OrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Describes the onCreate execution for the timing wrapper. The static initializer fills it
     * once, so it is set before any instance's onCreate builds a join point from it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread, in the order
     * posted, whichever thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("OrderActivity_.java", OrderActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.OrderActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    // Runs the original onCreate and logs how long it took.
    private static final Object onCreate_aroundBody0(OrderActivity_ orderactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // depth is a static counter shared by every tracked onCreate. The indent is taken at the
        // current depth, and depth is then raised so that an onCreate entered during this one logs
        // one level deeper; it is lowered again after the call.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = ((int)(1L + (long)CreateTrackAspect.depth));
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, 
            DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        onCreate_aroundBody2(orderactivity_, bundle, proceedingjoinpoint);
        // The second log line carries the elapsed time as end minus start in milliseconds, so a
        // start of 1000 and an end of 1250 log 250.
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = (int)((long)CreateTrackAspect.depth - 1L);
        return null;
    }

    // Lets the posted runnable reach the superclass implementation.
    static void invokeSuperShowToast2(OrderActivity_ orderactivity_, String s)
    {
        orderactivity_.superShowToast2(s);
    }

    private static final void onCreate_aroundBody2(OrderActivity_ orderactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one. The registration in initPresenter goes to whichever notifier is current, so it has
        // to run between this call and the restore below.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(orderactivity_.onViewChangedNotifier_);
        orderactivity_.initPresenter(bundle);
        // presenter, timePart and doctor are already set when the superclass onCreate runs.
        orderactivity_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Runs after the previous notifier is restored, yet still reaches this activity, because
        // the setContentView overrides notify onViewChangedNotifier_ directly and that calls
        // onViewChanged.
        orderactivity_.setContentView(R.layout.layout_act_order2);
    }

    private void initPresenter(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = ContextBoundPresenter.create(this);
        bindViews();
    }

    public static OrderActivityBuilder intentBuilder(Context context)
    {
        return new OrderActivityBuilder(context);
    }

    public static OrderActivityBuilder intentBuilder(Fragment fragment)
    {
        return new OrderActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Below SDK level 5, the first non-repeated back
        // press is sent to onBackPressed, and the key is passed on to the superclass in every
        // case.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Builds a join point for this call and hands it, with the shared CreateTrackAspect
        // instance, to the timing wrapper, which does the actual creation work.
        JoinPoint joinpoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        onCreate_aroundBody0(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // findViewById returns null when the layout lacks an id. The edit fields are assigned
        // either way, while click listeners are attached only to views that exist. initViews runs
        // last so it sees the bound fields.
        telEdit = (EditText)hasviews.findViewById(R.id.order_tel);
        descEdit = (EditText)hasviews.findViewById(R.id.order_desc);
        View view = hasviews.findViewById(R.id.baseheader_back);
        if(view != null)
            view.setOnClickListener(new BackClickListener(this));
        View view1 = hasviews.findViewById(R.id.buy_btn);
        if(view1 != null)
            view1.setOnClickListener(new BuyClickListener(this));
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every setContentView variant notifies after the superclass has set the content, so each
        // new content view rebinds the fields and listeners and runs initViews again.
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

    // Reads the doctor and time part passed in the intent extras.
    private void bindViews()
    {
        Bundle extras = getIntent().getExtras();
        // With no extras nothing changes, and a missing key leaves that field at its previous
        // value instead of clearing it.
        if(extras != null)
        {
            if(extras.containsKey("time_part"))
                timePart = (IDoctorTimePartModel)extras.getParcelable("time_part");
            if(extras.containsKey("doctor"))
                doctor = (IDoctorDetailModel)extras.getParcelable("doctor");
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Reads the extras again so timePart and doctor follow the replacement intent.
        bindViews();
    }

    @Override
    public void showToast2(String s)
    {
        // Returns at once; the posted runnable calls the superclass showToast2 later on the main
        // thread.
        handler_.post(new ToastRunnable(this, s));
    }

    public static class OrderActivityBuilder
        extends ActivityIntentBuilder<OrderActivityBuilder>
    {

        private Fragment fragment;

        public OrderActivityBuilder(Context context)
        {
            super(context, OrderActivity_.class);
        }

        public OrderActivityBuilder(Fragment fragment)
        {
            // The fragment's activity serves as the context, and the fragment is kept so that
            // results can be routed to it.
            super(fragment.getActivity(), OrderActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode)
        {
            // With a fragment, the result goes back to the fragment. With an Activity context, the
            // start goes through ActivityCompat with lastOptions. Any other context can only start
            // the activity plainly, so requestCode is dropped and no result returns.
            if(fragment != null)
                fragment.startActivityForResult(intent, requestCode);
            else if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            else
                context.startActivity(intent);
        }

        public OrderActivityBuilder timePart(IDoctorTimePartModel model)
        {
            // Stored under the key that bindViews reads back as IDoctorTimePartModel.
            return super.extra("time_part", model);
        }

        public OrderActivityBuilder doctor(IDoctorDetailModel model)
        {
            // Stored under the key that bindViews casts to IDoctorDetailModel.
            return super.extra("doctor", model);
        }
    }

    /**
     * Calls the superclass showToast2 directly, bypassing the posting override so the runnable
     * does not post again; reached through invokeSuperShowToast2.
     */
    private void superShowToast2(String s)
    {
        super.showToast2(s);
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    /**
     * These values match the keys used by bindViews and by OrderActivityBuilder.
     */
    public static final String EXTRA_TIME_PART = "time_part";
    public static final String EXTRA_DOCTOR = "doctor";

}
