/*
 * Prepares SearchDoctorActivity for use. onCreate is wrapped by tracedOnCreate, which logs
 * indented start and elapsed-time lines around callOnCreate. callOnCreate makes this activity's
 * notifier current, registers the activity and creates searchService through SearchPresenterBean,
 * and then runs the parent's onCreate. Setting content through any setContentView overload
 * triggers onViewChanged, which binds the list, refresh and empty views and then calls initViews
 * and initSearchPanel. Calls that change what the screen shows are re-posted to a main-looper
 * handler. SearchDoctorIntentBuilder starts this screen with no extras of its own.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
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
import com.bm.presentation.booking.SearchPresenterBean;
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

public final class SearchDotctorActivityNew_ extends SearchDoctorActivity
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * This activity registers on this notifier during initialize; the setContentView overrides
     * fire it, and that firing is what runs onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private Handler handler;

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("SearchDotctorActivityNew_.java", SearchDotctorActivityNew_.class);
        joinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.SearchDotctorActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    static 
    {
        initJoinPoints();
    }

    public SearchDotctorActivityNew_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    private void callSuperOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    // Logs the start time and duration of onCreate around the actual call.
    private static final Object tracedOnCreate(SearchDotctorActivityNew_ searchdotctoractivitynew_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent reflects nesting: a traced onCreate reached while this one runs sees depth
        // one higher and logs further indented.
        String s1 = CreateTrackAspect.indentFor(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date)
        }), 6);
        // Everything in callOnCreate, the parent's onCreate included, counts toward the logged
        // duration, which is the second timestamp minus the first in milliseconds.
        callOnCreate(searchdotctoractivitynew_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        // Lowers depth back to its entry value so later creations log at the same level.
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static final void callOnCreate(SearchDotctorActivityNew_ searchdotctoractivitynew_, Bundle bundle, JoinPoint joinpoint)
    {
        // Swapping in this instance's notifier first is what makes the registration in initialize
        // attach to it; the earlier notifier is put back once the parent's onCreate returns.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(searchdotctoractivitynew_.notifier);
        searchdotctoractivitynew_.initialize(bundle);
        searchdotctoractivitynew_.callSuperOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    private void initialize(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // No extras are read here; this screen takes no intent data, and its builder offers no
        // extra setters.
        searchService = SearchPresenterBean.create(this);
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

    public static SearchDoctorIntentBuilder intentFor(Context context)
    {
        return new SearchDoctorIntentBuilder(context);
    }

    public static SearchDoctorIntentBuilder intentFor(Fragment fragment)
    {
        return new SearchDoctorIntentBuilder(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // A first back-key press (code 4) below API level 5 calls onBackPressed; normal key
        // handling still follows.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews hasviews)
    {
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        // Runs only after the three view fields are assigned, so initViews and then
        // initSearchPanel can use them.
        initViews();
        initSearchPanel();
    }

    public void hideEmptyView()
    {
        // Defers to the parent's version on the main thread; every deferred override here shares
        // one handler, so their effects keep call order.
        handler.post(new Runnable() {

            public void run()
            {
                SearchDotctorActivityNew_.super.hideEmptyView();
            }
        });
    }

    public void showEmptyView()
    {
        handler.post(new Runnable() {

            public void run()
            {
                SearchDotctorActivityNew_.super.showEmptyView();
            }
        });
    }

    public void showMessage(final String s)
    {
        // s is final so the posted task can pass it to the parent's showMessage once it runs.
        handler.post(new Runnable() {

            public void run()
            {
                SearchDotctorActivityNew_.super.showMessage(s);
            }
        });
    }

    public void hideProgress()
    {
        handler.post(new Runnable() {

            public void run()
            {
                SearchDotctorActivityNew_.super.hideProgress();
            }
        });
    }

    /**
     * clear is deferred like the others, so it takes effect only after updates posted earlier.
     */
    public void clear()
    {
        handler.post(new Runnable() {

            public void run()
            {
                SearchDotctorActivityNew_.super.clear();
            }
        });
    }

    public static class SearchDoctorIntentBuilder extends ActivityIntentBuilder<SearchDoctorIntentBuilder>
    {

        private Fragment fragment;

        /**
         * A fragment gets the result through its own startActivityForResult. An Activity context
         * goes through ActivityCompat with the builder's lastOptions. Any other context falls back
         * to startActivity, where the request code is dropped.
         */
        public void startForResult(int i)
        {
            if(fragment != null)
                fragment.startActivityForResult(intent, i);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent);
        }

        public SearchDoctorIntentBuilder(Fragment fragment1)
        {
            // The fragment is kept so startForResult can send the result back to it.
            super(fragment1.getActivity(), SearchDotctorActivityNew_.class);
            fragment = fragment1;
        }

        public SearchDoctorIntentBuilder(Context context)
        {
            super(context, SearchDotctorActivityNew_.class);
        }
    }
}
