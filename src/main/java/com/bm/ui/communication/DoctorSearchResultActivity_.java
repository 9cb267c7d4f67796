/*
 * Opens the doctor search list and times its creation, with no launch extras to read. onCreate
 * goes through traceOnCreate, which logs before and after initOnCreate. That step registers the
 * activity on its own notifier, runs the parent onCreate, restores the previous notifier and then
 * sets the layout. The setContentView override fires onViewChanged, which looks up the list and
 * empty-message views and calls getText. The nested builder carries no extras and only chooses how
 * to start the activity.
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
import android.widget.ListView;
import android.widget.TextView;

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

public final class DoctorSearchResultActivity_ extends com.bm.ui.communication.DoctorSearchListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Describes onCreate as a join point. It is made once in the static block and reused by every
     * onCreate call.
     */
    private static JoinPoint.StaticPart sTrackJoinPoint;
    /**
     * The instance notifier that is made current during registration and fired after every
     * setContentView.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("DoctorSearchResultActivity_.java", DoctorSearchResultActivity_.class);
        sTrackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.DoctorSearchResultActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    // Logs timing around onCreate, as woven in by CreateTrackAspect
    private static final Object traceOnCreate(DoctorSearchResultActivity_ activity, Bundle bundle, final JoinPoint acjp, CreateTrackAspect aspect, ProceedingJoinPoint joinPoint)
    {
        String label = joinPoint.getSignature().getDeclaringTypeName();
        // Uses the depth before incrementing, so tracked onCreate calls nested inside this one
        // indent one level further.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date startDate = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(startDate)
        }), 6);
        initOnCreate(activity, bundle, joinPoint);
        Date endDate = new Date();
        // Logs the end time and the difference from the start. A start at …500 and an end at …560
        // prints 60.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(endDate), Long.valueOf(endDate.getTime() - startDate.getTime())
        }), 6);
        // Brings depth back to its entry value.
        CreateTrackAspect.depth = CreateTrackAspect.depth - 1;
        return null;
    }

    private static final void initOnCreate(DoctorSearchResultActivity_ activity, Bundle bundle, final JoinPoint acjp)
    {
        // Installs this activity's notifier and keeps the old one, so the registration inside
        // initViewsAndData targets this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.notifier);
        activity.initViewsAndData(bundle);
        activity.superOnCreate(bundle);
        // The old notifier is back in place before the layout is set.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override fires onViewChanged here, after the parent onCreate has run.
        activity.setContentView(R.layout.layout_act_doctorsearchlist);
    }

    private void initViewsAndData(Bundle bundle)
    {
        // The only setup this activity needs before the parent onCreate, since it has no extras or
        // presenter to prepare.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static com.bm.ui.communication.DoctorSearchResultActivity_.DoctorSearchResultIntentBuilder intent(Fragment fragment)
    {
        return new com.bm.ui.communication.DoctorSearchResultActivity_.DoctorSearchResultIntentBuilder(fragment);
    }

    public static com.bm.ui.communication.DoctorSearchResultActivity_.DoctorSearchResultIntentBuilder intent(Context context)
    {
        return new com.bm.ui.communication.DoctorSearchResultActivity_.DoctorSearchResultIntentBuilder(context);
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint acjp = Factory.makeJP(sTrackJoinPoint, this, this, bundle);
        traceOnCreate(this, bundle, acjp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)acjp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Below API level 5, the first press of key code 4 (back) calls onBackPressed. The parent
        // also gets the event.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Re-run on each setContentView. Either field is null if the current content lacks its id.
        doctorList = (ListView)hasviews.findViewById(R.id.search_doctor_list);
        emptyView = (TextView)hasviews.findViewById(R.id.tishi);
        // Invoked only after both fields are bound.
        getText();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // The notification follows the parent call so the new views can be found. The other
        // overloads repeat this order.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    public static class DoctorSearchResultIntentBuilder extends ActivityIntentBuilder<DoctorSearchResultIntentBuilder>
    {

        /**
         * Assigned only by the Fragment constructor; it stays null when the builder is created
         * from a Context.
         */
        private Fragment fragment;

        @Override
        public void startForResult(int requestCode)
        {
            // Prefers the fragment, so its onActivityResult receives the result. Otherwise an
            // Activity context launches through ActivityCompat with lastOptions. A non-Activity
            // context starts the activity plainly, and requestCode is dropped.
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, requestCode);
                return;
            }
            if (context instanceof Activity)
            {
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
                return;
            } else
            {
                context.startActivity(intent);
                return;
            }
        }

        public DoctorSearchResultIntentBuilder(Context context1)
        {
            super(context1, DoctorSearchResultActivity_.class);
        }

        public DoctorSearchResultIntentBuilder(Fragment fragment1)
        {
            // The context is the fragment's host activity, so the fragment needs to be attached.
            super(fragment1.getActivity(), DoctorSearchResultActivity_.class);
            fragment = fragment1;
        }
    }

}
