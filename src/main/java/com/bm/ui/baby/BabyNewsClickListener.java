/*
 * Click listener that forwards every click to the activity's findRootView, which dispatches on the
 * view id.
 */
package com.bm.ui.baby;

import android.view.View;

class BabyNewsClickListener implements View.OnClickListener {

    final BabyNewsActivity_ activity;

    BabyNewsClickListener(BabyNewsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);

    }
}
