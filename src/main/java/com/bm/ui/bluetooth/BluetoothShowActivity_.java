/*
 * Sets up the device-choice screen on top of BluetoothShowActivity, with no injected dependencies.
 * init_ only registers this activity with the view-changed notifier, and the layout is inflated
 * after super.onCreate. The notification from setContentView runs onViewChanged, which attaches
 * one shared onViewClick handler to the three device entries and the header back button, then
 * calls afterViews. No Handler is kept, since nothing here is re-posted to the main thread. The
 * nested builder produces launch intents from a Context or a support Fragment.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.example.beautifulmumu.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BluetoothShowActivity_
    extends BluetoothShowActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in init_ and is fired after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the static current one during init_ and super.onCreate so
        // registration lands here, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflated after the base onCreate, so the binding in onViewChanged follows it.
        setContentView(R.layout.layout_act_bluetooth_show);
    }

    /**
     * Only registers the listener; the static notifier is onViewChangedNotifier_ at this point
     * because onCreate swapped it in just before.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every overload notifies after the content is set, so onViewChanged runs again for each new
     * layout.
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

    public static BluetoothShowIntentBuilder builder(Context context) {
        return new BluetoothShowIntentBuilder(context);
    }

    public static BluetoothShowIntentBuilder builder(Fragment supportFragment) {
        return new BluetoothShowIntentBuilder(supportFragment);
    }

    /**
     * Only the back key is examined; every key is still passed on to super.onKeyDown.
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
     * Binds no fields, only click listeners; any of the four ids missing from the layout is
     * skipped, and all clicks go to onViewClick, which tells them apart by view.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        {
            View view = hasViews.findViewById(R.id.device_one);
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
            View view = hasViews.findViewById(R.id.device_two);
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
            View view = hasViews.findViewById(R.id.device_three);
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
        // Runs after all listeners are attached.
        afterViews();
    }

    /**
     * Builds an Intent aimed at BluetoothShowActivity_; intent, context and lastOptions come from
     * ActivityIntentBuilder.
     */
    public static class BluetoothShowIntentBuilder
        extends ActivityIntentBuilder<BluetoothShowIntentBuilder>
    {

        private Fragment fragmentSupport_;

        public BluetoothShowIntentBuilder(Context context) {
            super(context, BluetoothShowActivity_.class);
        }

        /**
         * getActivity() is read at construction time, so a detached fragment gives a null context;
         * the fragment is kept for result delivery.
         */
        public BluetoothShowIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), BluetoothShowActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A fragment-built launch delivers the result to the fragment; an Activity context uses
         * ActivityCompat with the stored options; any other context starts without a result,
         * ignoring requestCode.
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
