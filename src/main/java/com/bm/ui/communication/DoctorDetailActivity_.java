/*
 * Builds the doctor-detail screen and wires its buttons after creation, following a fixed call
 * order. onCreate goes through traceOnCreate, which logs start and end times around initOnCreate.
 * Inside, this activity first registers as a listener on its own notifier, then gets the contact
 * service and presenter, reads the doctor model and justShow flag from the extras, runs the parent
 * onCreate and only then sets the layout. The setContentView override fires the notifier, and
 * onViewChanged then binds the views, gives each clickable one its own listener and calls
 * initViews. DoctorDetailIntentBuilder places the two extras and launches this activity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.DoctorDetailPresenterBean;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.service.ServiceHolder;
import com.dalneto.ui.components.TimeTablePanel;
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

public final class DoctorDetailActivity_ extends com.bm.ui.communication.DoctorDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys written by the builder and read by bindViews; both sides must use the same
     * string.
     */
    public final static String EXTRA_DATA_DOCTOR2 = "data_doctor";
    public final static String EXTRA_JUST_SHOW = "justshow";
    /**
     * Static description of onCreate, made once in the static block. Each onCreate call wraps it
     * with the live instance and bundle.
     */
    private static JoinPoint.StaticPart sTrackJoinPoint;
    /**
     * Per-instance notifier. It is made current only while initViewsAndData registers, and every
     * setContentView override fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("DoctorDetailActivity_.java", DoctorDetailActivity_.class);
        sTrackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.communication.DoctorDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 46);
    }

    // Logs timing around onCreate, as woven in by CreateTrackAspect
    private static final Object traceOnCreate(DoctorDetailActivity_ activity, Bundle bundle, final JoinPoint acjp, CreateTrackAspect aspect, ProceedingJoinPoint joinPoint)
    {
        String label = joinPoint.getSignature().getDeclaringTypeName();
        // Read before depth is increased, so a tracked onCreate nested inside this one prints one
        // indent level deeper.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date startDate = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(startDate)
        }), 6);
        initOnCreate(activity, bundle, joinPoint);
        Date endDate = new Date();
        // Duration is end time minus start time. For example, 1,000 ms at start and 1,180 ms at
        // end logs 180.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, label, DateUtils.formatDateTimeMillisAlt(endDate), Long.valueOf(endDate.getTime() - startDate.getTime())
        }), 6);
        // Restores the shared counter so later sibling creations log at the same depth.
        CreateTrackAspect.depth = CreateTrackAspect.depth - 1;
        return null;
    }

    private static final void initOnCreate(DoctorDetailActivity_ activity, Bundle bundle, final JoinPoint acjp)
    {
        // Swaps in this activity's notifier and keeps the previous one. The
        // registerOnViewChangedListener call below then targets activity.notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.notifier);
        activity.initViewsAndData(bundle);
        // By this point contactService, presenter, doctorModel and justShow are already set.
        activity.superOnCreate(bundle);
        // Puts the previous notifier back before any layout is set.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the setContentView override. Because it is last, view
        // lookups see the inflated layout with all earlier fields in place.
        activity.setContentView(R.layout.layout_act_doctordetail);
    }

    private void initViewsAndData(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both objects are created once per onCreate, before the parent onCreate and before any
        // view binding.
        contactService = ServiceHolder.getInstance(this);
        presenter = DoctorDetailPresenterBean.create(this);
        bindViews();
    }

    public static com.bm.ui.communication.DoctorDetailActivity_.DoctorDetailIntentBuilder intent(Fragment fragment)
    {
        return new com.bm.ui.communication.DoctorDetailActivity_.DoctorDetailIntentBuilder(fragment);
    }

    public static com.bm.ui.communication.DoctorDetailActivity_.DoctorDetailIntentBuilder intent(Context context)
    {
        return new com.bm.ui.communication.DoctorDetailActivity_.DoctorDetailIntentBuilder(context);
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
        // Below API level 5, an initial (non-repeat) press of key code 4, the back key, calls
        // onBackPressed. The parent's onKeyDown still handles the event afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Re-run on every setContentView, so the fields refer to the latest content view. Ids
        // missing from that view leave the field null.
        timesContainer = (LinearLayout)hasviews.findViewById(R.id.doctor_detail_times);
        departView = (TextView)hasviews.findViewById(R.id.doctor_detail_depart);
        hospitalView = (TextView)hasviews.findViewById(R.id.doctor_detail_hospital);
        doctorIconView = (ImageView)hasviews.findViewById(R.id.doctor_detail_icon);
        dutyView = (TextView)hasviews.findViewById(R.id.doctor_detail_duty);
        nameView = (TextView)hasviews.findViewById(R.id.doctor_detail_name);
        chatButton = (Button)hasviews.findViewById(R.id.gotochat);
        timeTablePanel = (TimeTablePanel)hasviews.findViewById(R.id.doctor_time_panel);
        addFriendView = (TextView)hasviews.findViewById(R.id.addfriend);
        priceView = (TextView)hasviews.findViewById(R.id.doctor_detail_price);
        logoView = (ImageView)hasviews.findViewById(R.id.logo_img);
        View backView = hasviews.findViewById(R.id.baseheader_back);
        // Each clickable view gets a separate listener object holding this activity. The null
        // checks let a layout leave out any of these five views without a crash.
        if (backView != null)
        {
            backView.setOnClickListener(new DoctorDetailClickForwarderOne(this));
        }
        if (addFriendView != null)
        {
            addFriendView.setOnClickListener(new DoctorDetailClickForwarderTwo(this));
        }
        if (chatButton != null)
        {
            chatButton.setOnClickListener(new DoctorDetailClickForwarderThree(this));
        }
        // The info view and instruction view are looked up only to attach listeners, so no field
        // keeps them.
        View infoView = hasviews.findViewById(R.id.doctor_detail_info);
        if (infoView != null)
        {
            infoView.setOnClickListener(new DoctorDetailClickForwarderFour(this));
        }
        View instructionView = hasviews.findViewById(R.id.consult_instruction);
        if (instructionView != null)
        {
            instructionView.setOnClickListener(new DoctorDetailClickForwarderFive(this));
        }
        // Runs after every field and listener is assigned, which lets initViews rely on them.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifying after the parent call means onViewChanged sees the new content. The other two
        // overloads keep this order too.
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
        // With no extras, or without a given key, the existing field value stays.
        if (extras != null)
        {
            if (extras.containsKey(EXTRA_DATA_DOCTOR2))
            {
                doctorModel = (IDoctorDetailModel)extras.getParcelable(EXTRA_DATA_DOCTOR2);
            }
            if (extras.containsKey(EXTRA_JUST_SHOW))
            {
                // getBoolean is used only when the key exists, so justShow is not reset to false
                // for an intent that omits it.
                justShow = extras.getBoolean(EXTRA_JUST_SHOW);
            }
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Keeps doctorModel and justShow in step with a replacement intent. Keys the new intent
        // lacks retain their previous values.
        bindViews();
    }

    public static class DoctorDetailIntentBuilder extends ActivityIntentBuilder<DoctorDetailIntentBuilder>
    {

        private Fragment fragment;

        public DoctorDetailIntentBuilder(Context context1)
        {
            super(context1, DoctorDetailActivity_.class);
        }

        public DoctorDetailIntentBuilder(Fragment fragment1)
        {
            // Uses the fragment's host activity as the context. An unattached fragment gives no
            // activity here.
            super(fragment1.getActivity(), DoctorDetailActivity_.class);
            fragment = fragment1;
        }

        @Override
        public void startForResult(int requestCode)
        {
            // From a fragment, the fragment starts the activity so it gets the result. An Activity
            // context uses ActivityCompat with lastOptions. Other contexts fall back to
            // startActivity, ignoring requestCode.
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

        public DoctorDetailIntentBuilder doctorModel(IDoctorDetailModel doctorModel)
        {
            // Stored as a Parcelable under the key that bindViews reads with getParcelable.
            return super.extra(EXTRA_DATA_DOCTOR2, doctorModel);
        }

        public DoctorDetailIntentBuilder justShow(boolean justShow)
        {
            // Stored as a boolean extra under EXTRA_JUST_SHOW.
            return super.extra(EXTRA_JUST_SHOW, justShow);
        }
    }

}
