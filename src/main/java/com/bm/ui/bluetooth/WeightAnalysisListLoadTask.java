package com.bm.ui.bluetooth;

/**
 * Posted work that calls callSuperShowEmptyView on the activity and keeps the activity referenced until it
 * runs.
 */
class WeightAnalysisListLoadTask implements Runnable {
    final WeightAnalysisListActivity_ activity;

    WeightAnalysisListLoadTask(WeightAnalysisListActivity_ weightAnalysisListActivity_) {
        this.activity = weightAnalysisListActivity_;
    }

    @Override
    public void run() {
        WeightAnalysisListActivity_.callSuperShowEmptyView(this.activity);
    }
}
