/*
 * Marks the toolbar as visible (toolbarVisible = 0) on ViewImageActivity as soon as the slide-in
 * animation starts.
 */
package com.bm.ui.chat;

import android.view.animation.Animation;

import com.bm.ui.util.SimpleAnimationListener;

class SlideInAnimationListener extends SimpleAnimationListener {

    final ViewImageActivity activity;

    SlideInAnimationListener(final ViewImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A 0 value stops dispatchTouchEvent from calling showToolbar again.
        activity.toolbarVisible = 0;
    }
}
