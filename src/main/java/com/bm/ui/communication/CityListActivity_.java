/*
 * Extends CityListActivity to read its area model from the launching intent, bind the city-list
 * layout and trace onCreate. onCreate passes a join point to traceOnCreate, which logs start, end
 * and elapsed time around invokeOnCreate. invokeOnCreate makes viewChangedNotifier_ current, runs
 * init_ (listener registration plus loadExtras) and the superclass onCreate, restores the old
 * notifier and sets the layout. Setting content triggers onViewChanged, which wires the back
 * button and calls initViews. The builder places an IAreaModel under the "data" key that
 * loadExtras and setIntent read back.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IAreaModel;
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

public final class CityListActivity_
    extends CityListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; the setContentView overrides fire it so that onViewChanged sees the
     * inflated views.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set by initJoinPoints from the static block and read by every onCreate call through
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * The extra key shared by withData and loadExtras, which both use the literal "data".
     */
    public static final String EXTRA_DATA = "data";

    // Registers the onCreate join point used by the tracing aspect.
    private static void initJoinPoints()
    {
        Factory factory = new Factory("CityListActivity_.java", CityListActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.CityListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    public CityListActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Routes onCreate through the tracing aspect.
        JoinPoint joinpoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        // traceOnCreate returns null here and the value is discarded; the join point is passed
        // both as plain and as proceeding type.
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinpoint);
    }

    // Logs the start and duration of onCreate around the actual call.
    private static final Object traceOnCreate(CityListActivity_ citylistactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect calltracehelper, ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent comes from the shared depth before it is incremented, so a nested traced
        // onCreate prints one level deeper than this one.
        String s1 = CreateTrackAspect.indentFor(calltracehelper, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date date = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", s1, s, DateUtils.formatDateTimeMillisAlt(date)), 6);
        invokeOnCreate(citylistactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Logs the end time and the duration as the later Date minus the earlier in milliseconds;
        // for example, 1200 ms and 1275 ms give 75.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", s1, s, DateUtils.formatDateTimeMillisAlt(date1), Long.valueOf(date1.getTime() - date.getTime())), 6);
        // Lowered after the call returns, so the next top-level onCreate starts again at the
        // caller's indent.
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void invokeOnCreate(CityListActivity_ citylistactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // Makes this instance's notifier current and keeps the previous one, so init_'s
        // registration targets viewChangedNotifier_.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(citylistactivity_.viewChangedNotifier_);
        // init_ comes before super.onCreate so that areaModel is already loaded from the intent
        // when the superclass code runs.
        citylistactivity_.init_(bundle);
        citylistactivity_.superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Set after the old notifier is restored; the override fires onViewChanged once the layout
        // exists.
        citylistactivity_.setContentView(R.layout.layout_act_citylist);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read during creation, before any view wiring.
        loadExtras();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The content is set before notifying, so listeners can find views; the two other
        // overloads do the same.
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

    public static CityListActivityIntentBuilder intentFor(Context context)
    {
        CityListActivityIntentBuilder citylistactivityintentbuilder = new CityListActivityIntentBuilder(context);
        return citylistactivityintentbuilder;
    }

    public static CityListActivityIntentBuilder intentForFragment(Fragment fragment)
    {
        CityListActivityIntentBuilder citylistactivityintentbuilder = new CityListActivityIntentBuilder(fragment);
        return citylistactivityintentbuilder;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only on SDK below 5, for key code 4 (back) on its first press, is onBackPressed called,
        // and the event still goes to super afterwards; on newer SDKs the first test alone sends
        // it straight to super.
        if(SdkVersionHelper.getSdkInt() >= 5 || i != 4 || keyevent.getRepeatCount() != 0)
            return super.onKeyDown(i, keyevent);
        onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        View view = hasviews.findViewById(R.id.baseheader_back);
        if(view != null)
        {
            // The back button is wired only if the layout has it; initViews runs either way.
            view.setOnClickListener(new CityListClickListener(this));
        }
        initViews();
    }

    private void loadExtras()
    {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // When there are no extras or no "data" key, areaModel keeps its prior value, because
        // nothing is assigned.
        if(extras != null)
        {
            if(extras.containsKey("data"))
            {
                // The value is read as a parcelable and cast to IAreaModel, so whatever is stored
                // under "data" has to implement that interface.
                areaModel = (IAreaModel)extras.getParcelable("data");
            }
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Re-reads the extras whenever the intent is replaced, so areaModel follows the newest
        // intent that carries "data".
        loadExtras();
    }

    private void superOnCreate(Bundle bundle)
    {
        // Lets the static invokeOnCreate call the superclass onCreate on this instance.
        super.onCreate(bundle);
    }

    static
    {
        initJoinPoints();
    }

    public static class CityListActivityIntentBuilder extends ActivityIntentBuilder<CityListActivityIntentBuilder>
    {

        public CityListActivityIntentBuilder(Context context)
        {
            super(context, CityListActivity_.class);
        }

        public CityListActivityIntentBuilder(Fragment fragment)
        {
            // Uses the fragment's host activity as context and keeps the fragment for
            // startForResult.
            super(fragment.getActivity(), CityListActivity_.class);
            fragment_ = fragment;
        }

        public CityListActivityIntentBuilder withData(IAreaModel iareamodel)
        {
            // Returns the builder so calls can be chained before a start call.
            return super.extra("data", iareamodel);
        }

        @Override
        public void startForResult(int i)
        {
            // Fragment first, then an Activity context with the stored options; any other context
            // starts plainly, with no result and the request code ignored.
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
