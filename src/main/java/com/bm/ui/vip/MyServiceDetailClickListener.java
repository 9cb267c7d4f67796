/*
 * Click listener that forwards each click, with its view, to the activity's findRootView, which
 * calls onBackPressed for the header back button.
 */
package com.bm.ui.vip;

import android.view.View;

class MyServiceDetailClickListener implements View.OnClickListener {

    final MyServiceDetailActivity_ activity;

    MyServiceDetailClickListener(MyServiceDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.findRootView(p0);
    }

}
