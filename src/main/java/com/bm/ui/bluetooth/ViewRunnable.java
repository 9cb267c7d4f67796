/*
 * Runnable that holds one View and, when run, passes it to BluetoothHeartActivity.enableView, so
 * enabling the view can be deferred by posting the runnable.
 */
package com.bm.ui.bluetooth;

import android.view.View;

final class ViewRunnable implements Runnable {
    private final View view;

    private ViewRunnable(View view) {
        this.view = view;
    }

    public static Runnable create(View view) {
        return new ViewRunnable(view);
    }

    private static Runnable createDirect(View view) {
        return new ViewRunnable(view);
    }

    @Override
    public void run() {
        BluetoothHeartActivity.enableView(this.view);
    }
}
