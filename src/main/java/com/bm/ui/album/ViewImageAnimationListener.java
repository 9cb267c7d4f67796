package com.bm.ui.album;

import android.view.animation.Animation;

/**
 * Tracks a ViewImageActivity header animation through fields of that activity. At the start it
 * makes the header visible (0 is View.VISIBLE), sets animating and resets autoHide to 0. At the
 * end it clears animating. Repeats are ignored.
 */
class ViewImageAnimationListener implements Animation.AnimationListener {
  private final ViewImageActivity activity;

  ViewImageAnimationListener(ViewImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    activity.header.setVisibility(0);
    activity.animating = true;
    activity.autoHide = 0;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.animating = false;
  }
}
