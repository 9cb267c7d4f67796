/*
 * Click listener that hands each click's view to findRootView on the ProductDescHeartActivity_
 * captured in its constructor, which does the routing.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class ProductDescHeartClickListener4 implements View.OnClickListener {
    final ProductDescHeartActivity_ activity;

    ProductDescHeartClickListener4(ProductDescHeartActivity_ productDescHeartActivity_) {
        this.activity = productDescHeartActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.findRootView(view);
    }
}
