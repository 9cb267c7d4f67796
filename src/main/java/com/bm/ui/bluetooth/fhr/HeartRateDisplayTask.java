/*
 * Runnable that calls HeartRateFragment.publishHeartRate. onEventMainThread runs it through
 * CommonUtils.runSilently after a ProcessFinishedEvent arrives, so the segments collected so far
 * become one shown record.
 */
package com.bm.ui.bluetooth.fhr;

final class HeartRateDisplayTask implements Runnable {

    private final HeartRateFragment fragment;

    private HeartRateDisplayTask(HeartRateFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(HeartRateFragment fragment) {
        return new HeartRateDisplayTask(fragment);
    }

    private static Runnable wrap(HeartRateFragment fragment) {
        return new HeartRateDisplayTask(fragment);
    }

    public void run() {
        fragment.publishHeartRate();
    }
}
