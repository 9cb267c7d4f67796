package com.bm.ui.bluetooth;

/**
 * Posted work that calls access$7100 on the activity and keeps the activity referenced until it
 * runs.
 */
class WeightAnalysisListLoadTask implements Runnable {
    final WeightAnalysisListActivity_ activity;

    WeightAnalysisListLoadTask(WeightAnalysisListActivity_ weightAnalysisListActivity_) {
        this.activity = weightAnalysisListActivity_;
    }

    @Override
    public void run() {
        WeightAnalysisListActivity_.access$7100(this.activity);
    }
}
