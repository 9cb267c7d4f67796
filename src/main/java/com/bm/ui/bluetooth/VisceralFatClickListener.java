/*
 * Click handler for the visceral fat gauge: it keeps the activity and color range given to create,
 * and on each click it asks the activity to open the visceral fat analysis page.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.ColorMapper;

final class VisceralFatClickListener implements View.OnClickListener {

    private final BluetoothWeightNormalActivity activity;

    private final ColorMapper metric;

    private VisceralFatClickListener(BluetoothWeightNormalActivity activity, ColorMapper metric) {
        this.activity = activity;
        this.metric = metric;
    }

    public static View.OnClickListener create(BluetoothWeightNormalActivity activity, ColorMapper metric) {
        return new VisceralFatClickListener(activity, metric);
    }

    @Override
    public void onClick(View view) {
        // The range passed here comes from getVisceralFatRange, with the conditions below 1 and
        // above 9.
        activity.showVisceralInfo(metric, view);
    }
}
