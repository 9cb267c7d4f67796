/*
 * Wraps the Bluetooth temperature activity so that its creation is timed and logged, its
 * repository and views are wired in, and its UI and storage calls run on suitable threads.
 * onCreate builds an AspectJ join point and passes it through traceOnCreate, which logs before and
 * after initializeOnCreate. That method injects the repository, runs the base onCreate, then sets
 * the layout, and setContentView makes the notifier call onViewChanged to bind the views. Each
 * overridden UI method posts a lambda to a main-looper Handler, which reaches the superclass
 * through a static callSuper and private super pair. saveTempData hands its work to
 * BackgroundExecutor, and BluetoothTempIntentBuilder, returned by intentFor, starts this activity.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.ui.bluetooth.bean.TempData;
import com.dalneto.ui.components.LabeledItemView;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.lanbelor.jchartlib.JChart;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BluetoothTempActivity_
    extends BluetoothTempActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, and it is installed as the current one only while
     * initServices runs. The registration there therefore lands on it, and the setContentView
     * overloads can later tell onViewChanged about the inflated views.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Static description of the onCreate execution. initJoinPoints builds it once, from the static
     * initializer, and every join point onCreate creates reuses it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Bound to the main looper in the constructor. Every posted runnable therefore runs on the UI
     * thread, whichever thread called the override.
     */
    private Handler handler;

    static {
        initJoinPoints();
    }

    public BluetoothTempActivity_() {
        handler = new Handler(Looper.getMainLooper());
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BluetoothTempActivity_.java", BluetoothTempActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.bluetooth.BluetoothTempActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pairs the shared static part with this instance and the bundle. The same object is
        // passed to traceOnCreate both as the plain join point and, cast, as the proceeding one.
        org.aspectj.lang.JoinPoint jp = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)jp);
    }

    // Logs the start and end time of onCreate around the actual initialization.
    private static final Object traceOnCreate(BluetoothTempActivity_ activity, Bundle savedInstanceState, org.aspectj.lang.JoinPoint jp, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
        String fullLabel;
        String indent;
        fullLabel = pjp.getSignature().getDeclaringTypeName();
        // The indent is derived from the static depth counter, which is raised before the body and
        // lowered after it. An onCreate traced while another traced onCreate is still running
        // therefore logs one level deeper.
        indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        String beforeLabel = String.format("%s%s onCreate before call@%s", new Object[] {
            indent, fullLabel, DateUtils.formatDateTimeMillisAlt(before)
        });
        Debugger.printLevel("CreateTrackAspect", beforeLabel, 6);
        initializeOnCreate(activity, savedInstanceState, pjp);
        Date after = new Date();
        // The second log line adds the elapsed time in milliseconds, the difference of the two
        // Date values: timestamps of 1000 and 1035 give 35.
        String afterLabel = String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            indent, fullLabel, DateUtils.formatDateTimeMillisAlt(after), Long.valueOf(after.getTime() - before.getTime())
        });
        Debugger.printLevel("CreateTrackAspect", afterLabel, 6);
        CreateTrackAspect.depth--;
        // The result is always null, and onCreate discards it.
        return null;
    }

    // Bridges that let the posted runnables and the background task reach the superclass implementations.
    static void callSuperStartMeasuring(BluetoothTempActivity_ activity) {
        activity.superStartMeasuring();
    }

    static void callSuperHighlightChartPoint(BluetoothTempActivity_ activity, int currentSecond) {
        activity.superHighlightChartPoint(currentSecond);
    }

    static void callSuperUpdateText(BluetoothTempActivity_ activity, TextView textView, String text) {
        activity.superUpdateText(textView, text);
    }

    static void callSuperSaveTempData(BluetoothTempActivity_ activity, TempData data) {
        activity.superSaveTempData(data);
    }

    static void callSuperAppendChartData(BluetoothTempActivity_ activity, String tag, List data) {
        activity.superAppendChartData(tag, data);
    }

    static void callSuperOnSubmit(BluetoothTempActivity_ activity) {
        activity.superOnSubmit();
    }

    static void callSuperShowChartData(BluetoothTempActivity_ activity, String tag, List data) {
        activity.superShowChartData(tag, data);
    }

    static void callSuperStopMeasuring(BluetoothTempActivity_ activity) {
        activity.superStopMeasuring();
    }

    /**
     * Order matters here. First this activity's own notifier is swapped in, so that initServices
     * registers the activity with it. Next the repository is set before the base onCreate can use
     * it. Then the previous notifier is restored, and only after that does setContentView inflate
     * the layout and trigger onViewChanged.
     */
    private static final void initializeOnCreate(BluetoothTempActivity_ activity, Bundle savedInstanceState, org.aspectj.lang.JoinPoint jp) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        activity.initServices(savedInstanceState);
        activity.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        activity.setContentView(R.layout.layout_act_bluetooth_temp);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contactService = DefaultDoctorRepository.create(this);
    }

    /**
     * Each of the three overloads notifies only after the superclass has set the content, so
     * onViewChanged always searches the new view tree.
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
     * Entry points for callers. The fragment overload keeps the fragment so that a
     * started-for-result activity reports back to it rather than to its host activity.
     */
    public static BluetoothTempIntentBuilder intentFor(Context context) {
        return new BluetoothTempIntentBuilder(context);
    }

    public static BluetoothTempIntentBuilder intentFor(Fragment supportFragment) {
        return new BluetoothTempIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated press of key code 4 also calls
        // onBackPressed. The event is passed to the superclass in every case, and its result is
        // returned.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superStartMeasuring() {
        super.startMeasuring();
    }

    private void superHighlightChartPoint(int currentSecond) {
        super.highlightChartPoint(currentSecond);
    }

    private void superUpdateText(TextView textView, String text) {
        super.updateText(textView, text);
    }

    private void superSaveTempData(TempData data) {
        super.saveTempData(data);
    }

    private void superAppendChartData(String tag, List data) {
        super.appendChartData(tag, data);
    }

    private void superOnSubmit() {
        super.onSubmit();
    }

    private void superShowChartData(String tag, List data) {
        super.showChartData(tag, data);
    }

    private void superStopMeasuring() {
        super.stopMeasuring();
    }

    /**
     * Binds each field to its view by id. findViewById gives null where the layout lacks an id,
     * and each cast assumes the layout declares that view type.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        durationItem = ((LabeledItemView)hasViews.findViewById(R.id.vTime));
        tipButton = ((Button)hasViews.findViewById(R.id.icon_tip));
        subtitleText = ((TextView)hasViews.findViewById(R.id.tvUnit));
        weekItem = ((LabeledItemView)hasViews.findViewById(R.id.vPDate));
        progressView = ((CircularProgressView)hasViews.findViewById(R.id.progressImage));
        temperatureText = ((TextView)hasViews.findViewById(R.id.tvHeartRate));
        shareButton = ((Button)hasViews.findViewById(R.id.icon_share));
        chart = ((JChart)hasViews.findViewById(R.id.jchart));
        statusBarView = hasViews.findViewById(R.id.hideView);
        heartIcon = ((ImageView)hasViews.findViewById(R.id.icon));
        timeItem = ((LabeledItemView)hasViews.findViewById(R.id.vTestTime));
        // Runs only after every field above is assigned, the base class's first.
        afterViews();
        getText();
    }

    /**
     * The UI overrides from here to stopMeasuring and showChartData return at once, and the
     * superclass body runs later on the main thread. Posts made from one thread run in the order
     * they were made, so for example startMeasuring followed by updateText reach the superclass in
     * that order.
     */
    @Override
    public void updateText(TextView textView, String text) {
        handler.post(() -> callSuperUpdateText(this, textView, text));
    }

    @Override
    public void highlightChartPoint(int currentSecond) {
        handler.post(() -> callSuperHighlightChartPoint(this, currentSecond));
    }

    @Override
    public void startMeasuring() {
        handler.post(() -> callSuperStartMeasuring(this));
    }

    @Override
    public void onSubmit() {
        handler.post(() -> callSuperOnSubmit(this));
    }

    @Override
    public void appendChartData(String tag, List<PointF> data) {
        // The lambda captures the caller's list reference, so the superclass sees the list as it
        // stands when the post runs, not as it stood at the call.
        handler.post(() -> callSuperAppendChartData(this, tag, data));
    }

    @Override
    public void stopMeasuring() {
        handler.post(() -> callSuperStopMeasuring(this));
    }

    @Override
    public void showChartData(String tag, List<PointF> data) {
        handler.post(() -> callSuperShowChartData(this, tag, data));
    }

    /**
     * Unlike the UI overrides, saving goes to BackgroundExecutor with an empty id and serial and
     * no delay. The superclass saveTempData therefore runs off the calling thread and must not
     * touch views directly.
     */
    @Override
    public void saveTempData(TempData data) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                callSuperSaveTempData(BluetoothTempActivity_.this, data);
            }
        });
    }


    public static class BluetoothTempIntentBuilder
        extends ActivityIntentBuilder<BluetoothTempIntentBuilder>
    {

        private android.support.v4.app.Fragment fragment;

        /**
         * A builder made from a fragment delivers the result to that fragment. Otherwise an
         * Activity context starts for result with the last options, and any other context just
         * starts the intent, ignoring requestCode.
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

        public BluetoothTempIntentBuilder(Context context) {
            super(context, com.bm.ui.bluetooth.BluetoothTempActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the intent context, and keeps the fragment so
         * startForResult can route through it.
         */
        public BluetoothTempIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), com.bm.ui.bluetooth.BluetoothTempActivity_.class);
            this.fragment = fragment;
        }
    }

}
