/*
 * Deferred call that, when run, invokes superShowEmptyView on the AlbumActivity_ it was built
 * with.
 */
package com.bm.ui.album;

class AlbumActivityRunnable implements Runnable {
  private final AlbumActivity_ activity;

  AlbumActivityRunnable(AlbumActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superShowEmptyView();
  }
}
