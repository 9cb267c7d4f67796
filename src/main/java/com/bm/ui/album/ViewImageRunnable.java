package com.bm.ui.album;

/**
 * Deferred task that, when run, calls hideHeader on the ViewImageActivity it holds.
 */
class ViewImageRunnable implements Runnable {
  private final ViewImageActivity activity;

  ViewImageRunnable(ViewImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.hideHeader();
  }
}
