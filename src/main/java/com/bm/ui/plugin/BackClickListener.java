/*
 * Forwards any click it receives to the activity's onClick; PluginListActivity_ attaches it only
 * to the header back view.
 */
package com.bm.ui.plugin;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PluginListActivity_ activity;

    BackClickListener(PluginListActivity_ activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.onClick(view);
    }
}
