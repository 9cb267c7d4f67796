/*
 * Extends OrderDetailAcitivityNew to set up an order detail screen. onCreate runs through a timing
 * wrapper. The wrapped body installs this instance's view notifier, registers the activity,
 * creates an OrderStatusBinder presenter and reads the order from the "data" extra, all before the
 * superclass onCreate runs. Setting the detail layout then fires onViewChanged, which binds the
 * status text and the action button and calls onSubmit. Each overridden view update, from toasts
 * and countdowns to loaded data and call handling, is posted through handler_ to the main thread.
 * There a runnable reaches the superclass implementation through a static invokeSuper method and a
 * private super method.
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
import android.widget.Button;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.order.OrderStatusBinder;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailAcitivityNew_
    extends OrderDetailAcitivityNew
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart onCreateStaticPart;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler. Every overridden view method below posts through it, so the superclass
     * code runs on the UI thread in the order the calls were made.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("OrderDetailAcitivityNew_.java", OrderDetailAcitivityNew_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.OrderDetailAcitivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 46);
    }

    // Runs the original onCreate and logs how long it took.
    private static final Object onCreate_aroundBody0(OrderDetailAcitivityNew_ orderdetailacitivitynew_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // Uses the static depth shared by every tracked onCreate. The indent reflects the nesting
        // level at entry, and depth is raised for the duration of the call and lowered after it.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = ((int)(1L + (long)CreateTrackAspect.depth));
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, 
            DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        onCreate_aroundBody2(orderdetailacitivitynew_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Logs the end time and the elapsed milliseconds, which is the difference between the two
        // Date readings; for example, 1400 minus 1000 logs 400.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = (int)((long)CreateTrackAspect.depth - 1L);
        return null;
    }

    // The following let the posted runnables reach the superclass implementations.
    static void invokeSuperResetCall(OrderDetailAcitivityNew_ orderdetailacitivitynew_)
    {
        orderdetailacitivitynew_.superResetCall();
    }

    static void invokeSuperSetButtonVisibility(OrderDetailAcitivityNew_ orderdetailacitivitynew_, int i)
    {
        orderdetailacitivitynew_.superSetButtonVisibility(i);
    }

    static void invokeSuperSetInfoDrawable(OrderDetailAcitivityNew_ orderdetailacitivitynew_, int i, String s)
    {
        orderdetailacitivitynew_.superSetInfoDrawable(i, s);
    }

    static void invokeSuperShowCountdown(OrderDetailAcitivityNew_ orderdetailacitivitynew_, long l)
    {
        orderdetailacitivitynew_.superShowCountdown(l);
    }

    static void invokeSuperShowToast3(OrderDetailAcitivityNew_ orderdetailacitivitynew_, String s)
    {
        orderdetailacitivitynew_.superShowToast3(s);
    }

    static void invokeSuperOnTimeLoaded(OrderDetailAcitivityNew_ orderdetailacitivitynew_, Date date, long l)
    {
        orderdetailacitivitynew_.superOnTimeLoaded(date, l);
    }

    /**
     * Takes a raw List because it only forwards the list to superOnDataLoaded.
     */
    static void invokeSuperOnDataLoaded(OrderDetailAcitivityNew_ orderdetailacitivitynew_, List list)
    {
        orderdetailacitivitynew_.superOnDataLoaded(list);
    }

    static void invokeSuperSetButtonEnabled(OrderDetailAcitivityNew_ orderdetailacitivitynew_, boolean flag)
    {
        orderdetailacitivitynew_.superSetButtonEnabled(flag);
    }

    static void invokeSuperCallDoctor(OrderDetailAcitivityNew_ orderdetailacitivitynew_)
    {
        orderdetailacitivitynew_.superCallDoctor();
    }

    static void invokeSuperShowCode(OrderDetailAcitivityNew_ orderdetailacitivitynew_, int i)
    {
        orderdetailacitivitynew_.superShowCode(i);
    }

    private static final void onCreate_aroundBody2(OrderDetailAcitivityNew_ orderdetailacitivitynew_, Bundle bundle, JoinPoint joinpoint)
    {
        // Makes this instance's notifier current for the registration in initPresenter, and keeps
        // the previous notifier so it can be restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(orderdetailacitivitynew_.onViewChangedNotifier_);
        // presenter and orderEntity are set before the superclass onCreate runs.
        orderdetailacitivitynew_.initPresenter(bundle);
        orderdetailacitivitynew_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Runs after the restore. The override notifies onViewChangedNotifier_ directly, so
        // onViewChanged still fires and binds the views.
        orderdetailacitivitynew_.setContentView(R.layout.layout_act_orderdetail);
    }

    private void initPresenter(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter is created before bindViews reads the order, so it exists even when the
        // intent carries no "data" extra.
        presenter = OrderStatusBinder.create(this);
        bindViews();
    }

    public static OrderDetailIntentBuilder intentBuilder(Context context)
    {
        return new OrderDetailIntentBuilder(context);
    }

    public static OrderDetailIntentBuilder intentBuilder(Fragment fragment)
    {
        return new OrderDetailIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Below SDK level 5, a first, non-repeated back press
        // also triggers onBackPressed, and the superclass always gets the key.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        // Builds the join point for this call and lets the timing wrapper perform the creation.
        onCreate_aroundBody0(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Both fields may be null if the layout lacks their ids. onSubmit runs after they are
        // bound, and it runs again on every content change.
        statusText = (TextView)hasviews.findViewById(R.id.tvInfo);
        actionButton = (Button)hasviews.findViewById(R.id.btnCall);
        onSubmit();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each setContentView variant notifies after the superclass sets the content, so a new
        // content view rebinds statusText and actionButton and calls onSubmit again.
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

    // Reads the order passed in the intent extras.
    private void bindViews()
    {
        Bundle extras = getIntent().getExtras();
        // Only the "data" key is read. If the extras or the key are absent, orderEntity keeps its
        // previous value.
        if(extras != null && extras.containsKey("data"))
            orderEntity = (IOrderEntityModel)extras.getParcelable("data");
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Reads the extras again so orderEntity follows the replacement intent.
        bindViews();
    }

    @Override
    public void setButtonEnabled(boolean flag)
    {
        // This override and the ones below return at once and defer the superclass call to the
        // main thread. A call from a background thread therefore takes effect only when the UI
        // thread reaches the posted runnable, after anything posted earlier.
        handler_.post(new BooleanRunnable(this, flag));
    }

    @Override
    public void showToast3(String s)
    {
        handler_.post(new StringRunnable(this, s));
    }

    @Override
    public void setButtonVisibility(int i)
    {
        handler_.post(new IntRunnable(this, i));
    }

    @Override
    public void showCountdown(long l)
    {
        handler_.post(new LongRunnable(this, l));
    }

    @Override
    public void onDataLoaded(List<Map<String, Object>> list)
    {
        // Loaded rows reach the superclass onDataLoaded on the main thread, after any calls posted
        // before this one.
        handler_.post(new ListRunnable(this, list));
    }

    @Override
    public void onTimeLoaded(Date date, long l)
    {
        // The date and the long are posted together, so the superclass receives them in a single
        // call.
        handler_.post(new DateLongRunnable(this, date, l));
    }

    @Override
    public void resetCall()
    {
        handler_.post(new ExecuteCallRunnable(this));
    }

    @Override
    public void showCode(int i)
    {
        handler_.post(new OrderStatusRunnable(this, i));
    }

    @Override
    public void callDoctor()
    {
        handler_.post(new EndCallbackRunnable(this));
    }

    @Override
    public void setInfoDrawable(int i, String s)
    {
        handler_.post(new IntStringRunnable(this, i, s));
    }

    public static class OrderDetailIntentBuilder
        extends ActivityIntentBuilder<OrderDetailIntentBuilder>
    {

        private Fragment fragment;

        public OrderDetailIntentBuilder(Context context)
        {
            super(context, OrderDetailAcitivityNew_.class);
        }

        public OrderDetailIntentBuilder(Fragment fragment)
        {
            // Uses the fragment's activity as the context and keeps the fragment so results can be
            // delivered to it.
            super(fragment.getActivity(), OrderDetailAcitivityNew_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode)
        {
            // A fragment gets the result itself, and an Activity context starts through
            // ActivityCompat with lastOptions. Any other context falls back to startActivity,
            // which ignores requestCode, so no result comes back.
            if(fragment != null)
                fragment.startActivityForResult(intent, requestCode);
            else if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            else
                context.startActivity(intent);
        }

        public OrderDetailIntentBuilder order(IOrderEntityModel model)
        {
            // Stored under "data", the key that bindViews reads back as IOrderEntityModel.
            return super.extra("data", model);
        }
    }

    /**
     * These private methods bridge the invokeSuper methods to the superclass versions. They bypass
     * the posting overrides, so a runnable's call does not post yet another runnable.
     */
    private void superResetCall()
    {
        super.resetCall();
    }

    private void superSetButtonVisibility(int i)
    {
        super.setButtonVisibility(i);
    }

    private void superSetInfoDrawable(int i, String s)
    {
        super.setInfoDrawable(i, s);
    }

    private void superShowCountdown(long l)
    {
        super.showCountdown(l);
    }

    private void superShowToast3(String s)
    {
        super.showToast3(s);
    }

    private void superOnTimeLoaded(Date date, long l)
    {
        super.onTimeLoaded(date, l);
    }

    private void superOnDataLoaded(List list)
    {
        super.onDataLoaded(list);
    }

    private void superSetButtonEnabled(boolean flag)
    {
        super.setButtonEnabled(flag);
    }

    private void superCallDoctor()
    {
        super.callDoctor();
    }

    private void superShowCode(int i)
    {
        super.showCode(i);
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    /**
     * Matches the key used in bindViews and in OrderDetailIntentBuilder.order.
     */
    public static final String EXTRA_DATA4 = "data";

}
