/*
 * Implements Animation.AnimationListener with all three callbacks left empty; a callback that is
 * not overridden does nothing.
 */
package com.bm.ui.util;

import android.view.animation.Animation;

/**
 * Animation listener that does nothing; subclasses override only the callbacks they need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
