/*
 * Wires the heart-rate screen on top of BluetoothHeartActivity. onCreate fills its dependencies in
 * init_, runs the base onCreate and then inflates the layout. Each setContentView overload fires
 * the view-changed notifier, so onViewChanged binds the views and click handlers and then calls
 * afterViews. The notifier is swapped in only around init_ and super.onCreate, so listener
 * registration lands on this activity's own notifier. Chart updates through drawChart and
 * setChartValue are re-posted to a main-thread Handler, and the nested builder makes launch
 * intents from a Context or a support Fragment.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.contact.ContextRecordPresenter;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.ui.bluetooth.weight.BluetoothManager;
import com.dalneto.ui.components.LabeledItemView;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.example.beautifulmumu.R;
import com.lanbelor.jchartlib.JChart;

import java.util.List;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BluetoothHeartActivity_
    extends BluetoothHeartActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_ and is notified after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whatever thread posted
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the static current one while init_ and super.onCreate run, so
        // registerOnViewChangedListener attaches to it; the previous notifier is restored right
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the base onCreate means view binding in onViewChanged happens only once
        // the dependency fields are set.
        setContentView(R.layout.layout_act_bluetooth_heart);
    }

    /**
     * Sets the repository, manager and presenter fields before super.onCreate, so base-class code
     * in onCreate can already use them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contactService = DefaultDoctorRepository.create(this);
        bluetoothManager = BluetoothManager.getInstance(this);
        presenter = ContextRecordPresenter.create(this);
    }

    /**
     * Each overload notifies only after the content is in place, so onViewChanged finds views in
     * the new hierarchy; calling setContentView again rebinds every field and listener.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BluetoothHeartActivityIntentBuilder builder(Context context) {
        return new BluetoothHeartActivityIntentBuilder(context);
    }

    public static BluetoothHeartActivityIntentBuilder builder(Fragment supportFragment) {
        return new BluetoothHeartActivityIntentBuilder(supportFragment);
    }

    /**
     * Only the back key is examined, and every key still goes on to super.onKeyDown, so from
     * ECLAIR on the platform handles back by itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Route the back key to onBackPressed on old platform versions
                if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the notifier once content is set; findViewById returns null for ids missing from
     * the layout, and each cast assumes the id maps to the named widget type.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        monitorTimeItem = ((LabeledItemView) hasViews.findViewById(R.id.vTestTime));
        heartRateText = ((TextView) hasViews.findViewById(R.id.tvHeartRate));
        durationItem = ((LabeledItemView) hasViews.findViewById(R.id.vTime));
        pregnancyWeekItem = ((LabeledItemView) hasViews.findViewById(R.id.vPDate));
        chart = ((JChart) hasViews.findViewById(R.id.jchart));
        progressView = ((CircularProgressView) hasViews.findViewById(R.id.progressImage));
        pulseImage = ((ImageView) hasViews.findViewById(R.id.icon));
        {
            // A click block is skipped when its view is absent; all five clickable ids feed the
            // single onViewClick handler, which has to tell them apart by the view it receives.
            View view = hasViews.findViewById(R.id.baseheader_back);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onViewClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.baseheader_func);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onViewClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_share);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onViewClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.icon_tip);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onViewClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnPlay);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onViewClick(view);
                    }

                }
                );
            }
        }
        // Called last, so afterViews sees every field bound and every listener attached.
        afterViews();
    }

    /**
     * Posts instead of calling directly, so the base drawing runs later on the main thread; the
     * same List object is handed over, not a copy, so changes the caller makes before the Runnable
     * runs are visible to it.
     */
    @Override
    public void drawChart(final String currentSecond, final List<PointF> pointFList) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BluetoothHeartActivity_.super.drawChart(currentSecond, pointFList);
            }

        }
        );
    }

    /**
     * Same main-thread hand-off for one heart-rate value; values posted one after another run in
     * the order they were posted.
     */
    @Override
    public void setChartValue(final int heartRate) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BluetoothHeartActivity_.super.setChartValue(heartRate);
            }

        }
        );
    }

    /**
     * Builds an Intent aimed at BluetoothHeartActivity_; intent, context and lastOptions come from
     * ActivityIntentBuilder.
     */
    public static class BluetoothHeartActivityIntentBuilder
        extends ActivityIntentBuilder<BluetoothHeartActivityIntentBuilder>
    {

        /**
         * Non-null only when the builder was made from a Fragment, which then decides how
         * startForResult launches.
         */
        private Fragment fragmentSupport_;

        public BluetoothHeartActivityIntentBuilder(Context context) {
            super(context, BluetoothHeartActivity_.class);
        }

        public BluetoothHeartActivityIntentBuilder(Fragment fragment) {
            // fragment.getActivity() is read at construction time, so a fragment that is not
            // attached yet gives a null context.
            super(fragment.getActivity(), BluetoothHeartActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Three launch paths: through the fragment, so its own onActivityResult gets the reply;
         * through ActivityCompat from an Activity context with the stored options; otherwise a
         * plain startActivity, where requestCode is dropped and no result comes back.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
