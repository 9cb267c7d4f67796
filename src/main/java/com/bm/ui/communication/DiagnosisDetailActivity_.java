/*
 * Builds the diagnosis-detail screen from its launch extras and times its creation. onCreate
 * passes control to traceOnCreate, which logs before and after initOnCreate. initOnCreate
 * registers the activity on its own view notifier, creates the presenter, reads the extras, runs
 * the parent onCreate and then sets the layout. Setting the layout fires the notifier, so
 * onViewChanged looks up the order views, attaches click handlers and calls initViews. The nested
 * builder writes the same extra keys that bindViews reads back.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.BookingPresenterImpl;
import com.bm.presentation.model.IDiagnosisModel;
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

public final class DiagnosisDetailActivity_ extends com.bm.ui.communication.DiagnosisDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the builder setters and bindViews, so a change here must keep writer
     * and reader on the same string.
     */
    public final static String EXTRA_DETAIL_TEXT = "预约详情";
    public final static String EXTRA_DIAGNOSIS_INFO = "diagnosisinfo";
    /**
     * Describes onCreate as a method-execution join point. It is built once in the static block,
     * and each onCreate call only wraps it with the current instance and bundle.
     */
    private static JoinPoint.StaticPart sTrackJoinPoint;
    /**
     * This activity's own notifier. initOnCreate makes it current while the listener registers,
     * and every setContentView override fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("DiagnosisDetailActivity_.java", DiagnosisDetailActivity_.class);
        sTrackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.DiagnosisDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    // Logs timing around onCreate, as woven in by CreateTrackAspect
    private static final Object traceOnCreate(DiagnosisDetailActivity_ activity, Bundle bundle, final JoinPoint acjp, CreateTrackAspect aspect, ProceedingJoinPoint joinPoint)
    {
        String label = joinPoint.getSignature().getDeclaringTypeName();
        // The indent comes from the depth before the increment. For example, an outermost onCreate
        // at depth 0 logs with the depth-0 indent, and any tracked onCreate nested inside it sees
        // depth 1 and logs one level deeper.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date startDate = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(startDate)
        }), 6);
        initOnCreate(activity, bundle, joinPoint);
        Date endDate = new Date();
        // Elapsed time is the end minus the start in milliseconds. A start at …1000 and an end at
        // …1250 logs 250.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(endDate), Long.valueOf(endDate.getTime() - startDate.getTime())
        }), 6);
        // Undoing the increment lets the next sibling onCreate log at the same indent. The null
        // return stands for onCreate's void result.
        CreateTrackAspect.depth = CreateTrackAspect.depth - 1;
        return null;
    }

    private static final void initOnCreate(DiagnosisDetailActivity_ activity, Bundle bundle, final JoinPoint acjp)
    {
        // replaceNotifier installs this activity's notifier and returns the one that was current.
        // This makes the registration inside initViewsAndData land on activity.notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.notifier);
        // Runs before the parent onCreate, so the presenter and extra fields are already set when
        // the parent runs and when views are bound.
        activity.initViewsAndData(bundle);
        activity.superOnCreate(bundle);
        // Restores the earlier notifier so that later registrations elsewhere do not attach to
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes last, after the swap is undone. The setContentView override then fires the
        // notifier, and onViewChanged finds the inflated views.
        activity.setContentView(R.layout.layout_act_diagnosisdetail);
    }

    private void initViewsAndData(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = BookingPresenterImpl.create(this);
        bindViews();
    }

    public static com.bm.ui.communication.DiagnosisDetailActivity_.DiagnosisDetailIntentBuilder intent(Fragment fragment)
    {
        return new com.bm.ui.communication.DiagnosisDetailActivity_.DiagnosisDetailIntentBuilder(fragment);
    }

    public static com.bm.ui.communication.DiagnosisDetailActivity_.DiagnosisDetailIntentBuilder intent(Context context)
    {
        return new com.bm.ui.communication.DiagnosisDetailActivity_.DiagnosisDetailIntentBuilder(context);
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint acjp = Factory.makeJP(sTrackJoinPoint, this, this, bundle);
        // The same join point is passed as the ProceedingJoinPoint, from which traceOnCreate reads
        // the declaring type name for its log label.
        traceOnCreate(this, bundle, acjp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)acjp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Below API level 5, the first press of key code 4 (back) calls onBackPressed; a repeat
        // count of 0 excludes auto-repeats. The parent still receives the event either way.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each setContentView call repeats these lookups, so the fields track the newest content
        // view. An id the layout lacks yields null.
        hospitalView = (TextView)hasviews.findViewById(R.id.order_hospital);
        telView = (EditText)hasviews.findViewById(R.id.order_tel);
        priceView = (TextView)hasviews.findViewById(R.id.order_price);
        descView = (EditText)hasviews.findViewById(R.id.order_desc);
        buyButton = (Button)hasviews.findViewById(R.id.buy_btn);
        doctorNameView = (TextView)hasviews.findViewById(R.id.order_doctor_name);
        timePartView = (TextView)hasviews.findViewById(R.id.order_timepart);
        View backView = hasviews.findViewById(R.id.baseheader_back);
        // The null checks let a layout without a back view or buy button skip its listener rather
        // than throw.
        if (backView != null)
        {
            backView.setOnClickListener(new DiagnosisDetailClickHandler(this));
        }
        if (buyButton != null)
        {
            buyButton.setOnClickListener(new DiagnosisDetailClickHandlerAlt(this));
        }
        // Called only after every field above is assigned.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifies after the parent has attached the content, which lets findViewById succeed. The
        // other two overloads follow the same order.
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

    // Reads the launch extras into the activity's fields
    private void bindViews()
    {
        Bundle extras = getIntent().getExtras();
        // Missing extras, or a missing key, leave the matching field unchanged.
        if (extras != null)
        {
            if (extras.containsKey(EXTRA_DIAGNOSIS_INFO))
            {
                diagnosisModel = (IDiagnosisModel)extras.getParcelable(EXTRA_DIAGNOSIS_INFO);
            }
            if (extras.containsKey(EXTRA_DETAIL_TEXT))
            {
                orderInfo = extras.getString(EXTRA_DETAIL_TEXT);
            }
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Refreshes the fields from a replacement intent. Keys absent from the new intent keep
        // their old values.
        bindViews();
    }

    public static class DiagnosisDetailIntentBuilder extends ActivityIntentBuilder<DiagnosisDetailIntentBuilder>
    {

        private Fragment fragment;

        public DiagnosisDetailIntentBuilder(Context context1)
        {
            super(context1, DiagnosisDetailActivity_.class);
        }

        public DiagnosisDetailIntentBuilder(Fragment fragment1)
        {
            // The intent's context is the fragment's host activity, so the fragment must be
            // attached when this runs.
            super(fragment1.getActivity(), DiagnosisDetailActivity_.class);
            fragment = fragment1;
        }

        @Override
        public void startForResult(int requestCode)
        {
            // When built from a fragment, the launch goes through the fragment so the result
            // returns there. An Activity context goes through ActivityCompat with the last
            // options. Any other context uses plain startActivity, which drops requestCode and
            // returns no result.
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity)
            {
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            } else
            {
                context.startActivity(intent);
            }
        }

        public DiagnosisDetailIntentBuilder diagnosisModel(IDiagnosisModel diagnosisModel)
        {
            // Written as a Parcelable extra, which matches the getParcelable read in bindViews.
            return super.extra(EXTRA_DIAGNOSIS_INFO, diagnosisModel);
        }

        public DiagnosisDetailIntentBuilder detailText(String detailText)
        {
            return super.extra(EXTRA_DETAIL_TEXT, detailText);
        }
    }

}
