/*
 * Click listener that passes each clicked view to findRootView on the WeightAnalysisListActivity_
 * it was built with, where the back button is handled.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class WeightAnalysisListClickListener implements View.OnClickListener {
    final WeightAnalysisListActivity_ activity;

    WeightAnalysisListClickListener(WeightAnalysisListActivity_ weightAnalysisListActivity_) {
        this.activity = weightAnalysisListActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.findRootView(view);
    }
}
