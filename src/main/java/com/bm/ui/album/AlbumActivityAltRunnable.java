/*
 * Wraps one call for later execution: running it invokes superHideEmptyView on the AlbumActivity_
 * given at construction.
 */
package com.bm.ui.album;

class AlbumActivityAltRunnable implements Runnable {
  private final AlbumActivity_ activity;

  AlbumActivityAltRunnable(AlbumActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superHideEmptyView();
  }
}
