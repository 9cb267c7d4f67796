/*
 * Posted by hideEmptyView; when run, it calls the superclass hideEmptyView on the activity.
 */
package com.bm.ui.plugin;

class ReloadRunnable implements Runnable {

  final PluginListActivity_ activity;

  ReloadRunnable(PluginListActivity_ activity) {
    this.activity = activity;
  }

  @Override public void run() {
    PluginListActivity_.callSuperHideEmptyView(activity);
  }
}
