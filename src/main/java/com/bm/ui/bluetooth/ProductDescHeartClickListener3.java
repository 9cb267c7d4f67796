/*
 * Sends each clicked view to findRootView on the stored ProductDescHeartActivity_ instance, whose
 * switch on the view id decides the action.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class ProductDescHeartClickListener3 implements View.OnClickListener {
    final ProductDescHeartActivity_ activity;

    ProductDescHeartClickListener3(ProductDescHeartActivity_ productDescHeartActivity_) {
        this.activity = productDescHeartActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.findRootView(view);
    }
}
