package com.bm.ui.components.circularprogress;

import com.nineoldandroids.animation.Animator;

/**
 * Of the four callbacks, only onAnimationRepeat does anything: it flips the drawable's arc direction, and the
 * other three are empty.
 */
class DrawableAnimatorListener implements Animator.AnimatorListener {

    final CircularProgressDrawable drawable;

    DrawableAnimatorListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        drawable.toggleDirection();
    }
}
