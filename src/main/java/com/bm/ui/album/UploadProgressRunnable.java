/*
 * Holds upload byte counts so that running it passes them to superUpdateProgressUi on the
 * UpLoadPhotoActivity_ it was built with.
 */
package com.bm.ui.album;

class UploadProgressRunnable implements Runnable {
  private final UpLoadPhotoActivity_ activity;
  private final long uploaded;
  private final long total;

  UploadProgressRunnable(UpLoadPhotoActivity_ activity, long uploaded, long total) {
    this.activity = activity;
    this.uploaded = uploaded;
    this.total = total;
  }

  @Override
  public void run() {
    activity.superUpdateProgressUi(uploaded, total);
  }
}
