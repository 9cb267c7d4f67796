/*
 * Prepares HospitalInfoActivity by filling its fields before and after the parent's own setup.
 * onCreate goes through tracedOnCreate, which logs timing around callOnCreate. callOnCreate
 * installs this activity's notifier, then runs initialize (register for view changes, create
 * searchService, read the hospital extra), and only then calls the parent's onCreate. Each
 * setContentView overload then fires the notifier, so onViewChanged binds the list, empty and
 * refresh views, wires the back button and calls initViews then initHospitalInfo. Empty-view
 * toggles are posted to the main thread, and HospitalInfoIntentBuilder starts this screen with the
 * hospital model under the "data" key.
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
import com.bm.presentation.booking.HospitalDepartPresenterBinder;
import com.bm.presentation.model.IHospitalModel;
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

public final class HospitalInfoActivityNew_ extends HospitalInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Built once in the static block; onCreate wraps it into a per-call join point, whose
     * signature supplies the class name printed in the timing logs.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * loadExtras and HospitalInfoIntentBuilder.model both use the literal "data", so all three
     * keys must stay equal.
     */
    public static final String EXTRA_DATA = "data";
    /**
     * Bound to the main looper, so posted empty-view updates run on the UI thread whichever thread
     * calls them.
     */
    private Handler handler;

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("HospitalInfoActivityNew_.java", HospitalInfoActivityNew_.class);
        joinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.HospitalInfoActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    static 
    {
        initJoinPoints();
    }

    public HospitalInfoActivityNew_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    private void callSuperOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    // Logs the start time and duration of onCreate around the actual call.
    private static final Object tracedOnCreate(HospitalInfoActivityNew_ hospitalinfoactivitynew_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent is taken before depth is raised: at depth 0 this call logs with the depth-0
        // indent, and any traced onCreate started inside it logs one level deeper.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // The two timestamps bracket all of callOnCreate; a start at 1000 ms and a return at 1042
        // ms logs 42 as the elapsed milliseconds.
        callOnCreate(hospitalinfoactivitynew_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static final void callOnCreate(HospitalInfoActivityNew_ hospitalinfoactivitynew_, Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier makes this instance's notifier current and returns the previous one, so
        // the registration inside initialize lands on this activity's notifier; the last step
        // restores the previous one.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(hospitalinfoactivitynew_.notifier);
        // Runs before the parent's onCreate, so searchService and hospital are already set while
        // the parent's setup runs.
        hospitalinfoactivitynew_.initialize(bundle);
        hospitalinfoactivitynew_.callSuperOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    private void initialize(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchService = HospitalDepartPresenterBinder.of(this);
        loadExtras();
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

    public static HospitalInfoIntentBuilder intentFor(Context context)
    {
        return new HospitalInfoIntentBuilder(context);
    }

    public static HospitalInfoIntentBuilder intentFor(Fragment fragment)
    {
        return new HospitalInfoIntentBuilder(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key; below API level 5 a first, non-repeated press calls
        // onBackPressed, and the event still goes on to the parent.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews hasviews)
    {
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        emptyView = hasviews.findViewById(R.id.tipsView);
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        // Only the back button is null-checked, so a layout without it still binds; its clicks go
        // to this activity's onClick.
        View view = hasviews.findViewById(R.id.baseheader_back);
        if(view != null)
            view.setOnClickListener(this::onClick);
        initViews();
        initHospitalInfo();
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("data"))
            hospital = (IHospitalModel)bundle.getParcelable("data");
    }

    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Re-reads the extra so a replacement intent updates hospital; when the new intent has no
        // extras or no "data" key, the earlier model stays.
        loadExtras();
    }

    public void hideEmptyView()
    {
        // Posting defers the parent's hideEmptyView to a later main-loop pass even on the UI
        // thread; shows and hides posted through the same handler run in call order.
        handler.post(new Runnable() {

            public void run()
            {
                HospitalInfoActivityNew_.super.hideEmptyView();
            }
        });
    }

    public void showEmptyView()
    {
        handler.post(new Runnable() {

            public void run()
            {
                HospitalInfoActivityNew_.super.showEmptyView();
            }
        });
    }

    public static class HospitalInfoIntentBuilder extends ActivityIntentBuilder<HospitalInfoIntentBuilder>
    {

        private Fragment fragment;

        public HospitalInfoIntentBuilder model(IHospitalModel ihospitalmodel)
        {
            return super.extra("data", ihospitalmodel);
        }

        public void startForResult(int i)
        {
            // Starts from the fragment when there is one, so the result reaches the fragment.
            // Otherwise it uses an Activity context with the options last set on the builder.
            // Failing both, it does a plain startActivity: the request code is dropped and no
            // result comes back.
            if(fragment != null)
                fragment.startActivityForResult(intent, i);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent);
        }

        public HospitalInfoIntentBuilder(Fragment fragment1)
        {
            // The context comes from fragment.getActivity(), so the fragment should be attached
            // when the builder is made.
            super(fragment1.getActivity(), HospitalInfoActivityNew_.class);
            fragment = fragment1;
        }

        public HospitalInfoIntentBuilder(Context context)
        {
            super(context, HospitalInfoActivityNew_.class);
        }
    }
}
