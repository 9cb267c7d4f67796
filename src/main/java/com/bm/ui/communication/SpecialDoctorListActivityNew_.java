/*
 * Prepares SpecialDoctorListActivityNew for use. Before the parent's onCreate runs, callOnCreate
 * makes this instance's notifier current and calls initialize. initialize registers the activity,
 * fills doctorPresenter and doctorService, and reads the doctor kind from the intent. The onCreate
 * call itself is timed and logged by tracedOnCreate. Each setContentView overload fires the
 * notifier, so onViewChanged binds the refresh, empty and list views, attaches the back-button
 * listener and then runs initViews and setupViews. Empty-view toggles are posted to a main-looper
 * handler, and SpecialDoctorListIntentBuilder carries the kind under "doctor_kind".
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.DoctorAddPresenterBuilder;
import com.bm.service.ServiceHolder;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.CircleRefreshLayout;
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

/**
 * Binds views, the presenter, the service and the "doctor_kind" extra into
 * SpecialDoctorListActivityNew. Start it through intentFor.
 */
public final class SpecialDoctorListActivityNew_ extends SpecialDoctorListActivityNew
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart joinPoint = null;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Both bindRefreshMode and SpecialDoctorListIntentBuilder.doctorKind use the literal
     * "doctor_kind", so the sender and the receiver must agree on it.
     */
    public static final String EXTRA_DOCTOR_KIND = "doctor_kind";
    /**
     * Created on the main looper so the empty-view updates run on the UI thread.
     */
    private Handler handler;

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("SpecialDoctorListActivityNew_.java", SpecialDoctorListActivityNew_.class);
        joinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.SpecialDoctorListActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    static 
    {
        initJoinPoints();
    }

    public SpecialDoctorListActivityNew_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    private void callSuperOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    // Logs the start time and duration of onCreate around the actual call.
    private static final Object tracedOnCreate(SpecialDoctorListActivityNew_ specialdoctorlistactivitynew_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // CreateTrackAspect.depth is shared by every traced onCreate; this call indents at its
        // entry depth and raises it by one for any creation nested inside.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // The elapsed time logged next covers this whole call, so a parent onCreate that takes 30
        // ms shows at least 30.
        callOnCreate(specialdoctorlistactivitynew_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        // Undoes the increment so depth returns to its entry value.
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static final void callOnCreate(SpecialDoctorListActivityNew_ specialdoctorlistactivitynew_, Bundle bundle, JoinPoint joinpoint)
    {
        // This instance's notifier is made current so that initialize registers the activity on
        // it; the previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(specialdoctorlistactivitynew_.notifier);
        specialdoctorlistactivitynew_.initialize(bundle);
        specialdoctorlistactivitynew_.callSuperOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    private void initialize(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        doctorPresenter = DoctorAddPresenterBuilder.newInstance(this);
        doctorService = ServiceHolder.getInstance(this);
        // The kind is read before the parent's onCreate, so doctorKind already holds the passed
        // value during the parent's setup.
        bindRefreshMode();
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

    public static SpecialDoctorListIntentBuilder intentFor(Context context)
    {
        return new SpecialDoctorListIntentBuilder(context);
    }

    public static SpecialDoctorListIntentBuilder intentFor(Fragment fragment)
    {
        return new SpecialDoctorListIntentBuilder(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below API level 5, a first press of back (code 4) calls onBackPressed before the event
        // goes to the parent.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews hasviews)
    {
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        // The back-button listener is attached only when that view exists in the layout.
        View view = hasviews.findViewById(R.id.baseheader_back);
        if(view != null)
            view.setOnClickListener(new SpecialDoctorListClickListener(this));
        initViews();
        // Runs after all view fields are set, with initViews first and setupViews second.
        setupViews();
    }

    private void bindRefreshMode()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras or no "doctor_kind" key, doctorKind keeps its earlier value.
        if(bundle != null && bundle.containsKey("doctor_kind"))
            doctorKind = bundle.getInt("doctor_kind");
    }

    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Reading the extra again keeps doctorKind in step with a replacement intent, except when
        // that intent lacks the key.
        bindRefreshMode();
    }

    public void hideEmptyView()
    {
        // Posting to the main looper defers the parent's call even on the UI thread; the show and
        // hide calls keep their order.
        handler.post(new Runnable() {

            public void run()
            {
                SpecialDoctorListActivityNew_.super.hideEmptyView();
            }
        });
    }

    public void showEmptyView()
    {
        handler.post(new Runnable() {

            public void run()
            {
                SpecialDoctorListActivityNew_.super.showEmptyView();
            }
        });
    }

    public static class SpecialDoctorListIntentBuilder extends ActivityIntentBuilder<SpecialDoctorListIntentBuilder>
    {

        private Fragment fragment;

        public SpecialDoctorListIntentBuilder doctorKind(int i)
        {
            // Stores the int under the "doctor_kind" key that bindRefreshMode reads back.
            return super.extra("doctor_kind", i);
        }

        public void startForResult(int i)
        {
            // The result goes back to the fragment if one was given, or to an Activity context
            // with lastOptions. Any other context gets a plain startActivity, and the request code
            // is lost.
            if(fragment != null)
                fragment.startActivityForResult(intent, i);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent);
        }

        public SpecialDoctorListIntentBuilder(Fragment fragment1)
        {
            // The context comes from getActivity(), so the fragment should be attached when the
            // builder is created.
            super(fragment1.getActivity(), SpecialDoctorListActivityNew_.class);
            fragment = fragment1;
        }

        public SpecialDoctorListIntentBuilder(Context context)
        {
            super(context, SpecialDoctorListActivityNew_.class);
        }
    }
}
