package com.bm.ui.bluetooth;

/**
 * Posted work that calls callSuperHideEmptyView on the activity and keeps the activity referenced until it
 * runs.
 */
class CachedDeviceListRefreshTask implements Runnable {
    final CachedDeviceListActivity_ activity;

    CachedDeviceListRefreshTask(CachedDeviceListActivity_ cachedDeviceListActivity_) {
        this.activity = cachedDeviceListActivity_;
    }

    @Override
    public void run() {
        CachedDeviceListActivity_.callSuperHideEmptyView(this.activity);
    }
}
