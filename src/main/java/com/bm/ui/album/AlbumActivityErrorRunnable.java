/*
 * Carries a message string to a later run, where it is passed to superRenameContact on the
 * AlbumActivity_ given at construction.
 */
package com.bm.ui.album;

class AlbumActivityErrorRunnable implements Runnable {
  private final AlbumActivity_ activity;
  private final String errorMessage;

  AlbumActivityErrorRunnable(AlbumActivity_ activity, String errorMessage) {
    this.activity = activity;
    this.errorMessage = errorMessage;
  }

  @Override
  public void run() {
    activity.superRenameContact(errorMessage);
  }
}
