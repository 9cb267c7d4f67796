/*
 * Shows doctor information for a doctor model and diagnosis text passed in the launch intent, and
 * times the screen's creation. onCreate routes through traceOnCreate, which logs before and after
 * initOnCreate. initOnCreate registers this activity on its own notifier, creates the presenter,
 * reads the extras through loadData, runs the parent onCreate, restores the prior notifier and
 * sets the layout. Setting the layout fires onViewChanged, which binds the text and image views,
 * wires the back view and calls onSubmit. DoctorInfoDetailIntentBuilder writes the two extras that
 * loadData reads.
 */
package com.bm.ui.communication;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.AreaPresenterBase;
import com.bm.presentation.model.IDoctorDetailModel;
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
 * The TargetApi annotation tells lint that this class's API use targets level 21.
 */
@TargetApi(21)
public final class DoctorInfoDetailAcitityNew_ extends DoctorInfoDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and loadData. Renaming one side breaks the handoff.
     */
    public final static String EXTRA_DIAGNOSIS2 = "diagnosis";
    public final static String EXTRA_DATA2 = "data";
    /**
     * Static join-point description of onCreate, built once in the static block.
     */
    private static JoinPoint.StaticPart sTrackJoinPoint;
    /**
     * This instance's notifier. It is made current during registration and fired by each
     * setContentView override.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("DoctorInfoDetailAcitityNew_.java", DoctorInfoDetailAcitityNew_.class);
        sTrackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.DoctorInfoDetailAcitityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 44);
    }

    // Logs timing around onCreate, as woven in by CreateTrackAspect
    private static final Object traceOnCreate(DoctorInfoDetailAcitityNew_ activity, Bundle bundle, final JoinPoint acjp, CreateTrackAspect aspect, ProceedingJoinPoint joinPoint)
    {
        String label = joinPoint.getSignature().getDeclaringTypeName();
        // The indent uses the depth as it was on entry. An entry at depth 2 logs at level 2, and
        // anything nested inside logs at level 3.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date startDate = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(startDate)
        }), 6);
        initOnCreate(activity, bundle, joinPoint);
        Date endDate = new Date();
        // The logged figure is the end minus the start in milliseconds. For example, start …2000
        // and end …2095 gives 95.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(endDate), Long.valueOf(endDate.getTime() - startDate.getTime())
        }), 6);
        // Returns the counter to its entry value once creation is done.
        CreateTrackAspect.depth = CreateTrackAspect.depth - 1;
        return null;
    }

    private static final void initOnCreate(DoctorInfoDetailAcitityNew_ activity, Bundle bundle, final JoinPoint acjp)
    {
        // The previous notifier is saved, and this activity's notifier is installed so that the
        // listener registration in initViewsAndData attaches to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.notifier);
        activity.initViewsAndData(bundle);
        activity.superOnCreate(bundle);
        // Restored before setContentView, so only this activity's notifier is fired for the new
        // layout.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must follow the parent onCreate. The override then calls onViewChanged with the inflated
        // views.
        activity.setContentView(R.layout.layout_act_doctorinfodetail);
    }

    private void initViewsAndData(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter and the extras both exist before the parent onCreate and before any view
        // binding.
        presenter = AreaPresenterBase.create(this);
        loadData();
    }

    public static com.bm.ui.communication.DoctorInfoDetailAcitityNew_.DoctorInfoDetailIntentBuilder intent(Fragment fragment)
    {
        return new com.bm.ui.communication.DoctorInfoDetailAcitityNew_.DoctorInfoDetailIntentBuilder(fragment);
    }

    public static com.bm.ui.communication.DoctorInfoDetailAcitityNew_.DoctorInfoDetailIntentBuilder intent(Context context)
    {
        return new com.bm.ui.communication.DoctorInfoDetailAcitityNew_.DoctorInfoDetailIntentBuilder(context);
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
        // Below API level 5, a first press of key code 4, the back key, goes to onBackPressed. The
        // key event then continues to the parent either way.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // These lookups run again after each setContentView, so the fields follow the current
        // content. Ids not in the layout give null.
        dutyText = (TextView)hasviews.findViewById(R.id.d_duty);
        goodText = (TextView)hasviews.findViewById(R.id.d_good);
        infoText = (TextView)hasviews.findViewById(R.id.d_info);
        hospitalText = (TextView)hasviews.findViewById(R.id.d_hospital);
        contactName = (TextView)hasviews.findViewById(R.id.contact_name);
        headImage = (ImageView)hasviews.findViewById(R.id.d_head);
        departText = (TextView)hasviews.findViewById(R.id.d_depart);
        View backView = hasviews.findViewById(R.id.baseheader_back);
        // The null check lets a layout without the back view skip the listener.
        if (backView != null)
        {
            backView.setOnClickListener(new DoctorInfoClickDelegate(this));
        }
        // Called once per view change, after all seven fields are assigned.
        onSubmit();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // The notification comes after the parent call so the views exist when onViewChanged looks
        // them up. All three overloads share this order.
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
    private void loadData()
    {
        Bundle extras = getIntent().getExtras();
        // No extras, or a missing key, leaves diagnosis or doctorModel as it was.
        if (extras != null)
        {
            if (extras.containsKey(EXTRA_DIAGNOSIS2))
            {
                diagnosis = extras.getString(EXTRA_DIAGNOSIS2);
            }
            if (extras.containsKey(EXTRA_DATA2))
            {
                doctorModel = (IDoctorDetailModel)extras.getParcelable(EXTRA_DATA2);
            }
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Refreshes diagnosis and doctorModel from a replacement intent. Keys it lacks keep their
        // prior values.
        loadData();
    }

    public static class DoctorInfoDetailIntentBuilder extends ActivityIntentBuilder<DoctorInfoDetailIntentBuilder>
    {

        private Fragment fragment;

        public DoctorInfoDetailIntentBuilder(Context context1)
        {
            super(context1, DoctorInfoDetailAcitityNew_.class);
        }

        public DoctorInfoDetailIntentBuilder(Fragment fragment1)
        {
            // Takes the fragment's host activity as the context, so the fragment has to be
            // attached at this point.
            super(fragment1.getActivity(), DoctorInfoDetailAcitityNew_.class);
            fragment = fragment1;
        }

        @Override
        public void startForResult(int requestCode)
        {
            // Fragment-built launches go through the fragment so the result reaches it. An
            // Activity context uses ActivityCompat with lastOptions. Any other context calls
            // startActivity, and requestCode has no effect.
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

        public DoctorInfoDetailIntentBuilder diagnosis(String diagnosis)
        {
            // A String extra under the key that loadData reads with getString.
            return super.extra(EXTRA_DIAGNOSIS2, diagnosis);
        }

        public DoctorInfoDetailIntentBuilder doctorModel(IDoctorDetailModel doctorModel)
        {
            // A Parcelable extra under the key that loadData reads with getParcelable.
            return super.extra(EXTRA_DATA2, doctorModel);
        }
    }

}
