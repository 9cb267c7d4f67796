/*
 * A self-repeating task: each run plays the activity's pulse animation on heartIcon and reposts
 * itself one second later until removed.
 */
package com.bm.ui.bluetooth;

class PeriodicRefreshRunnable implements Runnable {
    final BluetoothTempActivity activity;

    PeriodicRefreshRunnable(BluetoothTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playPulseAnimation(activity.heartIcon);
        // schedule
        activity.heartIcon.postDelayed(this, 1000);
    }
}
