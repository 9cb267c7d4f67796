package com.bm.ui.chat;

/**
 * Starts the exit transform when onAnimationEnd() is called on the scale-restore animation.
 */
class TransformOutAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final ViewImageActivity activity;

    TransformOutAnimatorListener(final ViewImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        activity.transformOut();
        super.onAnimationEnd(animation);
    }
}
