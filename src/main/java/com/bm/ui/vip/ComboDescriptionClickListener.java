/*
 * Click listener that passes each view click straight to findRootView of the
 * ComboServiceItemDescriptionActivity_ it was built with.
 */
package com.bm.ui.vip;

import android.view.View;

class ComboDescriptionClickListener implements View.OnClickListener {
    final ComboServiceItemDescriptionActivity_ activity;

    ComboDescriptionClickListener(ComboServiceItemDescriptionActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        activity.findRootView(v);
    }
}
