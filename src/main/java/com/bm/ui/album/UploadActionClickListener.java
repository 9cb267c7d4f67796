/*
 * Click listener that forwards every click to findRootView on the UpLoadPhotoActivity_ passed in,
 * which switches on the view id.
 */
package com.bm.ui.album;

import android.view.View;

class UploadActionClickListener implements View.OnClickListener {
  private final UpLoadPhotoActivity_ activity;

  UploadActionClickListener(UpLoadPhotoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.findRootView(view);
  }
}
