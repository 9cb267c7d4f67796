/*
 * A Runnable holding an activity and a list; when run, it passes both to
 * BluetoothWeightActivity_.callSuperUpdateWeightList.
 */
package com.bm.ui.bluetooth;

import java.util.List;

class ListUpdateRunnable implements Runnable {
    final BluetoothWeightActivity_ activity;
    final List list;

    ListUpdateRunnable(BluetoothWeightActivity_ activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        BluetoothWeightActivity_.callSuperUpdateWeightList(activity, list);
    }
}
