/*
 * Forwards clicks on the view it is attached to into onViewClick, which picks the action by view
 * id.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class CartClickForwarder implements View.OnClickListener {
    final BluetoothWeightActivity_ activity;

    CartClickForwarder(BluetoothWeightActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
