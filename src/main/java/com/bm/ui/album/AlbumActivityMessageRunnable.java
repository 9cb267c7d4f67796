/*
 * Holds an activity and a message so that running it hands the message to that activity's
 * superShowMessageOnUi.
 */
package com.bm.ui.album;

class AlbumActivityMessageRunnable implements Runnable {
  private final AlbumActivity_ activity;
  private final String message;

  AlbumActivityMessageRunnable(AlbumActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    activity.superShowMessageOnUi(message);
  }
}
