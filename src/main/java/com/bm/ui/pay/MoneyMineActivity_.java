/*
 * Wraps MoneyMineActivity to time its creation, fetch the application instance, and wire up the
 * balance view and its buttons after the layout is set. onCreate pairs the static join point built
 * at class load with this instance and hands it to onCreateTraced, which logs the start, runs
 * performOnCreate, and logs the elapsed milliseconds. performOnCreate installs this instance's
 * notifier, registers the listener and fetches the application, runs the superclass onCreate, then
 * sets the money layout. That setContentView fires onViewChanged, which binds views, attaches
 * click listeners and calls getText. The nested builder launches this activity from a Context or a
 * Fragment.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.shell.BMApplication_;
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

public final class MoneyMineActivity_ extends MoneyMineActivity
    implements HasViews, OnViewChangedListener
{

    public MoneyMineActivity_()
    {
        // The notifier is per instance and final. It becomes the current notifier only briefly,
        // inside performOnCreate.
        viewChangedNotifier_ = new OnViewChangedNotifier();
    }

    private static void buildTabs()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MoneyMineActivity_.java", MoneyMineActivity_.class);
        // Builds the descriptor for this class's public void onCreate(Bundle savedInstanceState).
        // onCreate reuses it on every call.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.MoneyMineActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37
);
    }

    // Logs how long the generated onCreate setup takes.
    private static final Object onCreateTraced(MoneyMineActivity_ moneymineactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect,
            org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s;
        Date date;
        s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent is computed before depth is raised, so any onCreate nested inside this one is
        // logged one step further in.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        createtrackaspect.depth++;
        date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // The timed work. Both timestamps are formatted through DateUtils, and the elapsed value
        // is their difference in milliseconds, so 5000 and 5017 log 17.
        performOnCreate(moneymineactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        // Lowering the depth again returns later, non-nested onCreate logs to this call's indent.
        createtrackaspect.depth--;
        return null;
    }

    private static final void performOnCreate(MoneyMineActivity_ moneymineactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // Keeps the previously current notifier so the static slot can be restored right after the
        // superclass onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(moneymineactivity_.viewChangedNotifier_);
        // This must happen while this instance's notifier is current, because the static
        // registration targets whichever notifier is installed at that moment.
        moneymineactivity_.registerViewListener(bundle);
        moneymineactivity_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Because the layout is set only after registration and the restore, the notifier this
        // triggers reaches onViewChanged on this instance.
        moneymineactivity_.setContentView(R.layout.layout_act_moneymine);
    }

    private void registerViewListener(Bundle bundle)
    {
        // The bundle parameter is not used. Registration goes to the notifier installed by
        // performOnCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before superOnCreate runs, so app is already set while the superclass onCreate
        // executes.
        app = BMApplication_.getInstance();
    }

    /**
     * Creates a builder for an intent aimed at this class, based on the given context.
     */
    public static MoneyMineActivityIntentBuilder newIntentBuilder(Context context)
    {
        return new MoneyMineActivityIntentBuilder(context);
    }

    /**
     * Uses the fragment's activity as the context and remembers the fragment for startForResult.
     */
    public static MoneyMineActivityIntentBuilder newIntentBuilder(Fragment fragment)
    {
        return new MoneyMineActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK level 5, a first, non-repeated press of key code 4 (the back key) calls
        // onBackPressed. The superclass onKeyDown is always called afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Assigned even when the lookup returns null, and before getText runs at the end of this
        // method.
        balanceView = (TextView)hasviews.findViewById(R.id.tvMoneyTotal);
        View view = hasviews.findViewById(R.id.baseheader_back);
        // Each lookup is null-checked, so a layout that lacks one of these ids just skips that
        // listener instead of failing.
        if (view != null)
        {
            // Each listener object is given this activity. What it does on a click is defined in
            // its own class.
            view.setOnClickListener(new MoneyMineClickListener1(this));
        }
        View view1 = hasviews.findViewById(R.id.baseheader_func);
        if (view1 != null)
        {
            view1.setOnClickListener(new MoneyMineClickListener2(this));
        }
        View view2 = hasviews.findViewById(R.id.vExchange);
        if (view2 != null)
        {
            view2.setOnClickListener(new MoneyMineClickListener3(this));
        }
        View view3 = hasviews.findViewById(R.id.vExchangeList);
        if (view3 != null)
        {
            view3.setOnClickListener(new MoneyMineClickListener4(this));
        }
        View view4 = hasviews.findViewById(R.id.btnMakeFubi);
        if (view4 != null)
        {
            view4.setOnClickListener(new MoneyMineClickListener5(this));
        }
        View view5 = hasviews.findViewById(R.id.btnBillDetail);
        if (view5 != null)
        {
            view5.setOnClickListener(new MoneyMineClickListener6(this));
        }
        // Called after balanceView is assigned and every listener is attached. It runs again on
        // any later setContentView.
        getText();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, bundle);
        // A join point is built per call from the shared static part, this instance and the
        // bundle, and is passed on twice, the second time cast to ProceedingJoinPoint.
        onCreateTraced(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The notifier fires after the superclass has installed the views, so findViewById in
        // onViewChanged can see them. The same holds in every overload.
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
     * Set once from the static initializer and read by every onCreate call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private final OnViewChangedNotifier viewChangedNotifier_;

    static 
    {
        // Runs at class load, so the static part exists before the first onCreate.
        buildTabs();
    }


    public static class MoneyMineActivityIntentBuilder extends ActivityIntentBuilder<MoneyMineActivityIntentBuilder>
    {

        @Override
        public void startForResult(int i)
        {
            // When the builder came from a fragment, the fragment starts the activity and receives
            // the result for request code i.
            if (fragment_ != null)
            {
                fragment_.startActivityForResult(intent, i);
            } else
            if (context instanceof Activity)
            {
                // An Activity context passes both the request code and lastOptions through
                // ActivityCompat.
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            } else
            {
                // A non-Activity context falls back to a plain start, dropping the request code
                // and lastOptions.
                context.startActivity(intent);
            }
        }

        /**
         * Stays null for builders made from a Context, which sends startForResult to the context
         * branches.
         */
        private Fragment fragment_;

        public MoneyMineActivityIntentBuilder(Context context)
        {
            super(context, com.bm.ui.pay.MoneyMineActivity_.class);
        }

        public MoneyMineActivityIntentBuilder(Fragment fragment)
        {
            super(fragment.getActivity(), com.bm.ui.pay.MoneyMineActivity_.class);
            fragment_ = fragment;
        }
    }

}
