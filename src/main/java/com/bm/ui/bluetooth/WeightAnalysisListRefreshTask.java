package com.bm.ui.bluetooth;

/**
 * Posted work that calls callSuperHideEmptyView on the activity and keeps the activity referenced until it
 * runs.
 */
class WeightAnalysisListRefreshTask implements Runnable {
    final WeightAnalysisListActivity_ activity;

    WeightAnalysisListRefreshTask(WeightAnalysisListActivity_ weightAnalysisListActivity_) {
        this.activity = weightAnalysisListActivity_;
    }

    @Override
    public void run() {
        WeightAnalysisListActivity_.callSuperHideEmptyView(this.activity);
    }
}
