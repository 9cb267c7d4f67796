/*
 * Click callback whose only effect is to pass the clicked view to findRootView on the stored
 * TabThreeActivity_.
 */
package com.bm.ui.main;

import android.view.View;

class TabThreeSecondClickListener implements android.view.View.OnClickListener {
    final TabThreeActivity_ activity;

    TabThreeSecondClickListener(TabThreeActivity_ tabThreeFragment_) {
        activity = tabThreeFragment_;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
