/*
 * Sets ViewImageActivity.toolbarVisible to 1 once the slide-out animation ends, so the next touch
 * calls showToolbar.
 */
package com.bm.ui.chat;

import android.view.animation.Animation;

import com.bm.ui.util.SimpleAnimationListener;

class SlideOutAnimationListener extends SimpleAnimationListener {

    final ViewImageActivity activity;

    SlideOutAnimationListener(final ViewImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.toolbarVisible = 1;
    }
}
