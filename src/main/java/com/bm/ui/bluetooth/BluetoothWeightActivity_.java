/*
 * Wraps the Bluetooth weight activity so that its creation is timed and logged, and its
 * repository, presenter and BMI label helper are injected. It also binds its views and click
 * handlers, and moves chart updates onto the UI thread. onCreate passes through traceOnCreate,
 * which logs around initializeOnCreate. That method injects the collaborators, runs the base
 * onCreate and sets the layout, and setContentView makes the notifier call onViewChanged.
 * updateChart posts a ListUpdateRunnable to a main-looper Handler, and callSuperUpdateWeightList
 * gives a direct path to the base updateChart. BluetoothWeightIntentBuilder starts this activity.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.contact.ContextWeightDetailPresenter;
import com.bm.presentation.model.IWeightModel;
import com.dalneto.ui.components.LabeledItemView;
import com.bm.ui.components.chart.WeightChart;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.bm.util.DateUtils;
import com.bm.util.ResourceBmiLabels;
import com.example.beautifulmumu.R;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BluetoothWeightActivity_
    extends BluetoothWeightActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, installed as the current one only during initServices.
     * The registration made there lands on it, and setContentView later drives onViewChanged
     * through it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Created on the main looper in the constructor, so the runnable updateChart posts runs on the
     * UI thread even when the list arrives from another thread.
     */
    private Handler handler;

    static {
        initJoinPoints();
    }

    public BluetoothWeightActivity_() {
        handler = new Handler(Looper.getMainLooper());
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BluetoothWeightActivity_.java", BluetoothWeightActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.bluetooth.BluetoothWeightActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The same join point object serves both as the plain join point and, cast, as the
        // proceeding one handed to traceOnCreate.
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)jp);
    }

    // Logs the start and end time of onCreate around the actual initialization.
    private static final Object traceOnCreate(BluetoothWeightActivity_ activity, Bundle savedInstanceState, org.aspectj.lang.JoinPoint jp, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
        String fullLabel;
        String indent;
        fullLabel = pjp.getSignature().getDeclaringTypeName();
        // The indent follows the static depth counter, which is raised before the body and lowered
        // after it. Nested traced onCreate calls therefore log one level deeper than the call
        // around them.
        indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        String beforeLabel = String.format("%s%s onCreate before call@%s", new Object[] {
            indent, fullLabel, DateUtils.formatDateTimeMillisAlt(before)
        });
        Debugger.printLevel("CreateTrackAspect", beforeLabel, 6);
        initializeOnCreate(activity, savedInstanceState, pjp);
        Date after = new Date();
        // Elapsed time is the difference of the two Date values in milliseconds: 2000 and 2048 log
        // 48.
        String afterLabel = String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            indent, fullLabel, DateUtils.formatDateTimeMillisAlt(after), Long.valueOf(after.getTime() - before.getTime())
        });
        Debugger.printLevel("CreateTrackAspect", afterLabel, 6);
        CreateTrackAspect.depth--;
        return null;
    }

    // Bridge that lets the posted runnable reach the superclass implementation.
    static void callSuperUpdateWeightList(BluetoothWeightActivity_ activity, List list) {
        activity.superUpdateWeightList(list);
    }

    /**
     * The steps run in a fixed order. The own notifier goes in so initServices registers with it,
     * and the collaborators exist before the base onCreate runs. The previous notifier comes back,
     * and only then does setContentView inflate the layout and call onViewChanged.
     */
    private static final void initializeOnCreate(BluetoothWeightActivity_ activity, Bundle savedInstanceState, org.aspectj.lang.JoinPoint jp) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        activity.initServices(savedInstanceState);
        activity.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        activity.setContentView(R.layout.layout_act_bluetooth_weight);
    }

    /**
     * The repository, presenter and BMI label helper are all assigned here, before the base
     * onCreate, so base code may rely on them from its first line.
     */
    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contactRepository = DefaultDoctorRepository.create(this);
        presenter = ContextWeightDetailPresenter.create(this);
        weightCalculator = ResourceBmiLabels.create(this);
    }

    /**
     * Each overload notifies after the superclass has set the content, so the views onViewChanged
     * looks up already exist.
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
     * Entry points for callers. Passing a fragment lets a for-result start report back to that
     * fragment.
     */
    public static BluetoothWeightIntentBuilder intentFor(Context context) {
        return new BluetoothWeightIntentBuilder(context);
    }

    public static BluetoothWeightIntentBuilder intentFor(Fragment supportFragment) {
        return new BluetoothWeightIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated press of key code 4 also calls
        // onBackPressed. The superclass still receives the event, and its result is returned.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The names differ here: this private helper calls the superclass updateChart directly,
     * bypassing the posting override below.
     */
    private void superUpdateWeightList(List list) {
        super.updateChart(list);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the display fields by id. Each cast assumes the layout's view type, and a missing
        // id leaves the field null.
        newestCard = ((LabeledItemView)hasViews.findViewById(R.id.vNewest));
        beforePregnancyCard = ((LabeledItemView)hasViews.findViewById(R.id.vOrgWeight));
        numberText = ((TextView)hasViews.findViewById(R.id.tvWeight));
        bmiCard = ((LabeledItemView)hasViews.findViewById(R.id.vBMI));
        progressView = ((CircularProgressView)hasViews.findViewById(R.id.progressImage));
        chart = ((WeightChart)hasViews.findViewById(R.id.mChart));
        iconImage = ((ImageView)hasViews.findViewById(R.id.icon));
        {
            // Every click target is optional: a missing id leaves that view without a listener
            // instead of failing. Each forwarder receives this activity.
            View view = hasViews.findViewById(R.id.baseheader_back);
            if (view!= null) {
                view.setOnClickListener(new ClickForwarder(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.baseheader_func);
            if (view!= null) {
                view.setOnClickListener(new HistoryClickForwarder(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_share);
            if (view!= null) {
                view.setOnClickListener(new ShareClickForwarder(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_connect);
            if (view!= null) {
                view.setOnClickListener(new ConnectClickForwarder(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_cart);
            if (view!= null) {
                view.setOnClickListener(new CartClickForwarder(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_tip);
            if (view!= null) {
                view.setOnClickListener(new TipClickForwarder(this));
            }
        }
        // Runs only after all fields and listeners above are in place, the base class's first.
        onViewsReady();
        initViews();
    }

    /**
     * Returns at once after handing the list to a runnable on the main-thread queue. The chart
     * therefore changes after this call, and successive calls are handled in the order they were
     * posted.
     */
    @Override
    public void updateChart(List<IWeightModel> list) {
        handler.post(new ListUpdateRunnable(this, list));
    }


    public static class BluetoothWeightIntentBuilder
        extends ActivityIntentBuilder<BluetoothWeightIntentBuilder>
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

        public BluetoothWeightIntentBuilder(Context context) {
            super(context, com.bm.ui.bluetooth.BluetoothWeightActivity_.class);
        }

        /**
         * Takes the host activity as context and remembers the fragment for startForResult.
         */
        public BluetoothWeightIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), com.bm.ui.bluetooth.BluetoothWeightActivity_.class);
            this.fragment = fragment;
        }
    }

}
