/*
 * Reads a DoctorDepart from the launching intent, creates the doctor service and presenter, and
 * connects list views and tracing for DepartDoctorListActivityNew. onCreate passes a join point to
 * traceOnCreate, which logs around invokeOnCreate and keeps the shared depth counter balanced.
 * invokeOnCreate makes this instance's notifier current, runs init_ and the superclass onCreate,
 * and then restores the old notifier; it sets no layout itself, so onViewChanged runs only when
 * one of the setContentView overrides is called. onViewChanged looks up the refresh layout, empty
 * view and recycler view, wires the back button, and then calls initViews and initViews7. The
 * builder stores the department under the "depart" key that bindEnabled reads.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.entity.DoctorDepart;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.DoctorDetailPresenterImpl;
import com.bm.service.ServiceHolder;
import com.dalneto.ui.components.CircleRefreshLayout;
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

/**
 * Subclass of DepartDoctorListActivityNew that reads the "depart" extra and builds its service and
 * presenter.
 */
public final class DepartDoctorListActivityNew_
    extends DepartDoctorListActivityNew
    implements HasViews, OnViewChangedListener
{

    /**
     * Instance notifier that the three setContentView overrides fire, which is what makes
     * onViewChanged run.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Filled in by getToken from the static block; every onCreate builds its join point from it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Key for the department extra, matching the literal used by withDepart and bindEnabled.
     */
    public static final String EXTRA_DEPART = "depart";

    // Registers the onCreate join point used by the tracing aspect.
    private static void getToken()
    {
        Factory factory = new Factory("DepartDoctorListActivityNew_.java", DepartDoctorListActivityNew_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.DepartDoctorListActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Routes onCreate through the tracing aspect.
        JoinPoint joinpoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        // The same join point goes in as both plain and proceeding type, and the null result is
        // discarded.
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    // Logs the start and duration of onCreate around the actual call.
    private static final Object traceOnCreate(DepartDoctorListActivityNew_ activitycompat, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect calltracehelper, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // Indent from the depth before the increment; onCreate calls traced in between print one
        // level deeper.
        String s1 = CreateTrackAspect.indentFor(calltracehelper, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", s1, s, DateUtils.formatDateTimeMillisAlt(date)), 6);
        invokeOnCreate(activitycompat, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Elapsed milliseconds are the end Date minus the start Date; for example, 2000 and 2120
        // log 120.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())), 6);
        // Lowered after the call so that the depth matches what it was on entry.
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void invokeOnCreate(DepartDoctorListActivityNew_ activitycompat, Bundle bundle, JoinPoint joinpoint)
    {
        // While this notifier is current, init_'s listener registration goes into
        // viewChangedNotifier_; the previous one is put back afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(activitycompat.viewChangedNotifier_);
        // init_ runs before super.onCreate, so doctorService, doctorPresenter and depart are set
        // before the superclass code runs.
        activitycompat.init_(bundle);
        activitycompat.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service comes from ServiceHolder for this context, and the presenter is created with
        // this activity.
        doctorService = ServiceHolder.getInstance(this);
        doctorPresenter = DoctorDetailPresenterImpl.create(this);
        // The department extra is read last in setup, after the service and presenter exist.
        bindEnabled();
    }

    @Override
    public void setContentView(int i)
    {
        // The content is set before notifying, so the lookups in onViewChanged find the new views;
        // the other overloads keep the same order.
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

    public static DepartDoctorListActivityNewIntentBuilder intentFor(Context context)
    {
        DepartDoctorListActivityNewIntentBuilder departdoctorlistactivitynewintentbuilder = new DepartDoctorListActivityNewIntentBuilder(context);
        return departdoctorlistactivitynewintentbuilder;
    }

    public static DepartDoctorListActivityNewIntentBuilder intentForFragment(Fragment fragment)
    {
        DepartDoctorListActivityNewIntentBuilder departdoctorlistactivitynewintentbuilder = new DepartDoctorListActivityNewIntentBuilder(fragment);
        return departdoctorlistactivitynewintentbuilder;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only on SDK below 5, for key code 4 (back) with a repeat count of 0, is onBackPressed
        // called first; the event goes to super either way.
        if(SdkVersionHelper.getSdkInt() >= 5 || i != 4 || keyevent.getRepeatCount() != 0)
            return super.onKeyDown(i, keyevent);
        onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // These fields become null when the layout lacks the ids; only the back button is checked
        // for null.
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        View view = hasviews.findViewById(R.id.baseheader_back);
        if(view != null)
        {
            // The click goes to this activity's onClick through a method reference.
            view.setOnClickListener(this::onClick);
        }
        // initViews runs before initViews7, after all the fields above are set.
        initViews();
        initViews7();
    }

    private void bindEnabled()
    {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras or a "depart" key, depart keeps its prior value, because no assignment
        // happens.
        if(extras != null)
        {
            if(extras.containsKey("depart"))
            {
                // Read as a Serializable and cast, so the "depart" value has to be a DoctorDepart.
                depart = (DoctorDepart)extras.getSerializable("depart");
            }
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // A replaced intent is read again, so depart follows the latest intent that carries the
        // key.
        bindEnabled();
    }

    private void superOnCreate(Bundle bundle)
    {
        // Gives the static invokeOnCreate access to the superclass onCreate.
        super.onCreate(bundle);
    }

    static
    {
        getToken();
    }

    public static class DepartDoctorListActivityNewIntentBuilder extends ActivityIntentBuilder<DepartDoctorListActivityNewIntentBuilder>
    {

        public DepartDoctorListActivityNewIntentBuilder(Context context)
        {
            super(context, DepartDoctorListActivityNew_.class);
        }

        public DepartDoctorListActivityNewIntentBuilder(Fragment fragment)
        {
            // The context comes from the fragment's host activity, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), DepartDoctorListActivityNew_.class);
            fragment_ = fragment;
        }

        public DepartDoctorListActivityNewIntentBuilder withDepart(DoctorDepart doctordepart)
        {
            // Stores the department under "depart" and returns the builder for chaining.
            return super.extra("depart", doctordepart);
        }

        @Override
        public void startForResult(int i)
        {
            // The fragment receives the result when one is set; an Activity context uses
            // lastOptions; any other context starts plainly, with no result and the request code
            // unused.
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
