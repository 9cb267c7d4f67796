package com.bm.ui.baby;

import android.view.View;

/**
 * Click listener that hands every click to the activity's findRootView, which branches on the view
 * id.
 */
class MyBabyListClickListener implements View.OnClickListener {

    final MyBabyListActivity_ activity;

    MyBabyListClickListener(MyBabyListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);

    }
}
