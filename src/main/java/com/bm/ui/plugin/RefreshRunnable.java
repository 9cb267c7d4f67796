/*
 * Posted by showEmptyView; when run, it calls the superclass showEmptyView on the activity.
 */
package com.bm.ui.plugin;

class RefreshRunnable implements Runnable {

  final PluginListActivity_ activity;

  RefreshRunnable(PluginListActivity_ activity) {
    this.activity = activity;
  }

  @Override public void run() {
    PluginListActivity_.callSuperShowEmptyView(activity);
  }
}
