package com.bm.ui.bluetooth;

/**
 * Posted work that calls callSuperShowEmptyView on the activity and keeps the activity referenced until it
 * runs.
 */
class CachedDeviceListLoadTask implements Runnable {
    final CachedDeviceListActivity_ activity;

    CachedDeviceListLoadTask(CachedDeviceListActivity_ cachedDeviceListActivity_) {
        this.activity = cachedDeviceListActivity_;
    }

    @Override
    public void run() {
        CachedDeviceListActivity_.callSuperShowEmptyView(this.activity);
    }
}
