package com.bm.ui.components.circularprogress;

import com.nineoldandroids.animation.Animator;

/**
 * Of the four callbacks, only onAnimationRepeat does anything: it flips the view's arc direction and colour cycle,
 * and the other three are empty.
 */
class ViewAnimatorListener implements Animator.AnimatorListener {

    final CircularProgressView view;

    ViewAnimatorListener(CircularProgressView view) {
        this.view = view;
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
        view.toggleDirection();
    }
}
