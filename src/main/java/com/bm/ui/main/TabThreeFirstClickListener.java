/*
 * Click callback that passes the clicked view to TabThreeActivity_.findRootView; it keeps only
 * that activity reference.
 */
package com.bm.ui.main;

import android.view.View;

class TabThreeFirstClickListener implements android.view.View.OnClickListener {
    final TabThreeActivity_ activity;

    TabThreeFirstClickListener(TabThreeActivity_ tabThreeFragment_) {
        activity = tabThreeFragment_;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
