/*
 * Wraps the Bluetooth weight activity so that its creation is timed and logged, and its
 * repository, presenter, analyzer and BMI label helper are injected. It binds its text, its
 * progress view, up to eight dashboard panels and six click handlers. onCreate passes through
 * traceOnCreate, which logs around initializeOnCreate. That method injects the collaborators and a
 * fresh panel list, runs the base onCreate and sets the layout, and setContentView makes the
 * notifier call onViewChanged. It has no Handler and posts no work, so its overrides run on the
 * caller's thread. BluetoothWeightNormalIntentBuilder starts this activity.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.contact.ContextWeightAddPresenter;
import com.bm.ui.bluetooth.weight.WeightAnalyzer;
import com.dalneto.ui.components.WeightDashPanel;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.bm.util.DateUtils;
import com.bm.util.ResourceBmiLabels;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.Date;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BluetoothWeightNormalActivity_
    extends BluetoothWeightNormalActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier. It is current only while initServices registers this
     * activity, after which the setContentView overloads use it to drive onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Built once by initJoinPoints from the static initializer, and reused by every onCreate.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BluetoothWeightNormalActivity_.java", BluetoothWeightNormalActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.bluetooth.BluetoothWeightNormalActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // One join point object is passed both as the plain join point and, cast, as the
        // proceeding one.
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)jp);
    }

    // Logs the start and end time of onCreate around the actual initialization.
    private static final Object traceOnCreate(BluetoothWeightNormalActivity_ activity, Bundle savedInstanceState, org.aspectj.lang.JoinPoint jp, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
        String fullLabel;
        String indent;
        fullLabel = pjp.getSignature().getDeclaringTypeName();
        // The indent tracks the static depth counter, raised before the body and lowered after it.
        // A traced onCreate inside another one logs one level deeper.
        indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        String beforeLabel = String.format("%s%s onCreate before call@%s", new Object[] {
            indent, fullLabel, DateUtils.formatDateTimeMillisAlt(before)
        });
        Debugger.printLevel("CreateTrackAspect", beforeLabel, 6);
        initializeOnCreate(activity, savedInstanceState, pjp);
        Date after = new Date();
        // Elapsed time is the difference of the two Date values in milliseconds: 500 and 620 log
        // 120.
        String afterLabel = String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            indent, fullLabel, DateUtils.formatDateTimeMillisAlt(after), Long.valueOf(after.getTime() - before.getTime())
        });
        Debugger.printLevel("CreateTrackAspect", afterLabel, 6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * The sequence is fixed. The own notifier is installed for initServices, and the collaborators
     * and panel list exist before the base onCreate runs. The previous notifier is restored, and
     * setContentView then inflates the layout and calls onViewChanged.
     */
    private static final void initializeOnCreate(BluetoothWeightNormalActivity_ activity, Bundle savedInstanceState, org.aspectj.lang.JoinPoint jp) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        activity.initServices(savedInstanceState);
        activity.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        activity.setContentView(R.layout.layout_act_bluetooth_weight_normal);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The panel list is created here, ahead of any layout, so the clear at the start of
        // onViewChanged always has a list to work on.
        weightDisplays = new ArrayList<>();
        contactRepository = DefaultDoctorRepository.create(this);
        presenter = ContextWeightAddPresenter.create(this);
        gaugeStyle = WeightAnalyzer.getInstance(this);
        settings = ResourceBmiLabels.create(this);
    }

    /**
     * Each overload notifies after the superclass has set the content, so onViewChanged always
     * searches the current view tree.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Entry points for callers. The fragment overload lets a for-result start report back to that
     * fragment.
     */
    public static BluetoothWeightNormalIntentBuilder intentFor(Context context) {
        return new BluetoothWeightNormalIntentBuilder(context);
    }

    public static BluetoothWeightNormalIntentBuilder intentFor(Fragment supportFragment) {
        return new BluetoothWeightNormalIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated press of key code 4 also calls
        // onBackPressed. The event still reaches the superclass, whose result is returned.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list is cleared first so that a second setContentView rebinds the panels instead of
        // appending duplicates to the ones already held.
        weightDisplays.clear();
        weightText = (TextView) hasViews.findViewById(R.id.tvWeight);
        progressView = (CircularProgressView) hasViews.findViewById(R.id.progressImage);
        // Panels are added in a fixed order: weight, BMI, BMR, fat, visceral fat, muscle, water,
        // bone. Absent ones are skipped, so a panel's index depends on which panels exist. With
        // all eight, fat sits at index 3, but without wdp_bmi it sits at index 2 and bone at 6.
        WeightDashPanel wdpWeight = (WeightDashPanel) hasViews.findViewById(R.id.wdp_weight);
        if (wdpWeight!= null) {
            weightDisplays.add(wdpWeight);
        }
        WeightDashPanel wdpBmi = (WeightDashPanel) hasViews.findViewById(R.id.wdp_bmi);
        if (wdpBmi!= null) {
            weightDisplays.add(wdpBmi);
        }
        WeightDashPanel wdpBmr = (WeightDashPanel) hasViews.findViewById(R.id.wdp_bmr);
        if (wdpBmr!= null) {
            weightDisplays.add(wdpBmr);
        }
        WeightDashPanel wdpFat = (WeightDashPanel) hasViews.findViewById(R.id.wdp_fat);
        if (wdpFat!= null) {
            weightDisplays.add(wdpFat);
        }
        WeightDashPanel wdpVisceralFat = (WeightDashPanel) hasViews.findViewById(R.id.wdp_visceral_fat);
        if (wdpVisceralFat!= null) {
            weightDisplays.add(wdpVisceralFat);
        }
        WeightDashPanel wdpMuscle = (WeightDashPanel) hasViews.findViewById(R.id.wdp_muscle);
        if (wdpMuscle!= null) {
            weightDisplays.add(wdpMuscle);
        }
        WeightDashPanel wdpWater = (WeightDashPanel) hasViews.findViewById(R.id.wdp_water);
        if (wdpWater!= null) {
            weightDisplays.add(wdpWater);
        }
        WeightDashPanel wdpBone = (WeightDashPanel) hasViews.findViewById(R.id.wdp_bone);
        if (wdpBone!= null) {
            weightDisplays.add(wdpBone);
        }
        {
            // Every click target is optional: a missing id leaves that view without a listener
            // instead of failing. Each listener receives this activity.
            View view = hasViews.findViewById(R.id.baseheader_back);
            if (view!= null) {
                view.setOnClickListener(new BluetoothWeightNormalClickListener1(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.baseheader_func);
            if (view!= null) {
                view.setOnClickListener(new BluetoothWeightNormalClickListener2(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_share);
            if (view!= null) {
                view.setOnClickListener(new BluetoothWeightNormalClickListener3(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_connect);
            if (view!= null) {
                view.setOnClickListener(new BluetoothWeightNormalClickListener4(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_cart);
            if (view!= null) {
                view.setOnClickListener(new BluetoothWeightNormalClickListener5(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_tip);
            if (view!= null) {
                view.setOnClickListener(new BluetoothWeightNormalClickListener6(this));
            }
        }
        // onViewsReady and then initViews run only once the panel list and every listener are in
        // place, so both see the full set of bound views.
        onViewsReady();
        initViews();
    }


    public static class BluetoothWeightNormalIntentBuilder
        extends ActivityIntentBuilder<BluetoothWeightNormalIntentBuilder>
    {

        private android.support.v4.app.Fragment fragment;

        /**
         * A builder made from a fragment returns the result to it. Otherwise an Activity context
         * starts for result with the last options, and any other context starts the intent without
         * a result, ignoring requestCode.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity)context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public BluetoothWeightNormalIntentBuilder(Context context) {
            super(context, com.bm.ui.bluetooth.BluetoothWeightNormalActivity_.class);
        }

        /**
         * Takes the fragment's host activity as context, and keeps the fragment so startForResult
         * routes the result to it.
         */
        public BluetoothWeightNormalIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), com.bm.ui.bluetooth.BluetoothWeightNormalActivity_.class);
            this.fragment = fragment;
        }
    }

}
