/*
 * Drives the heart-rate detail screen on top of BluetoothHeartDetailActivity, in the same order as
 * the live screen. init_ sets the repository, the manager and the heart-rate model from the
 * launching Intent, super.onCreate runs, then the layout is inflated and onViewChanged binds the
 * chart and buttons. The model travels under the "data" extra: the builder's withModel writes it
 * and injectExtras_ reads it back, also again whenever setIntent replaces the Intent.
 * setChartValue is forwarded to the main thread through a Handler.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.ui.bluetooth.weight.BluetoothManager;
import com.example.beautifulmumu.R;
import com.lanbelor.jchartlib.JChart;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BluetoothHeartDetailActivity_
    extends BluetoothHeartDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared key: withModel writes under it and injectExtras_ reads under it, so both sides must
     * use this constant.
     */
    public final static String EXTRA_DATA = "data";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration inside init_ attaches here; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read inside init_, before super.onCreate, so heartRateModel is already set
        // when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_act_bluetooth_heart_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contactService = DefaultDoctorRepository.create(this);
        heartManager = BluetoothManager.getInstance(this);
        injectExtras_();
    }

    /**
     * Each overload notifies after the content is set, which triggers onViewChanged and the
     * binding below.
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

    public static BluetoothHeartDetailIntentBuilder builder(Context context) {
        return new BluetoothHeartDetailIntentBuilder(context);
    }

    public static BluetoothHeartDetailIntentBuilder builder(Fragment supportFragment) {
        return new BluetoothHeartDetailIntentBuilder(supportFragment);
    }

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
     * Only the chart field is bound; all three click handlers pass the clicked view to
     * findRootView.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        chart = ((JChart) hasViews.findViewById(R.id.jchart));
        {
            View view = hasViews.findViewById(R.id.baseheader_back);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        findRootView(view);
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
                        findRootView(view);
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
                        findRootView(view);
                    }

                }
                );
            }
        }
        afterViews();
        // getText runs after afterViews, once the chart and every listener are in place.
        getText();
    }

    /**
     * Leaves heartRateModel unchanged when the Intent has no extras or no "data" key; the cast
     * throws ClassCastException if the stored Parcelable is not an IHeartRateModel.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_DATA)) {
                heartRateModel = ((IHeartRateModel) extras_.getParcelable(EXTRA_DATA));
            }
        }
    }

    /**
     * Rereads the model whenever the Intent is replaced; views are not rebound here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Posted to the main-looper Handler, so it can be called from any thread and the base update
     * runs on the UI thread.
     */
    @Override
    public void setChartValue(final int heartValue) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BluetoothHeartDetailActivity_.super.setChartValue(heartValue);
            }

        }
        );
    }

    public static class BluetoothHeartDetailIntentBuilder
        extends ActivityIntentBuilder<BluetoothHeartDetailIntentBuilder>
    {

        private Fragment fragmentSupport_;

        public BluetoothHeartDetailIntentBuilder(Context context) {
            super(context, BluetoothHeartDetailActivity_.class);
        }

        public BluetoothHeartDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), BluetoothHeartDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launches through the fragment when there is one, else through ActivityCompat from an
         * Activity context, else with a plain startActivity that drops requestCode.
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

        /**
         * Stores the model under EXTRA_DATA so injectExtras_ in the launched activity can read it
         * back; returns the builder for chaining.
         */
        public BluetoothHeartDetailIntentBuilder withModel(IHeartRateModel model) {
            return super.extra(EXTRA_DATA, model);
        }

    }

}
