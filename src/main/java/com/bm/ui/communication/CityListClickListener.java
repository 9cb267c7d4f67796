/*
 * Forwards each click it receives to the onClick method of the CityListActivity_ it was created
 * with.
 */
package com.bm.ui.communication;

import android.view.View;

class CityListClickListener implements View.OnClickListener {
    final CityListActivity_ activity;

    CityListClickListener(CityListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        this.activity.onClick(p0);
    }
}
