package com.bm.ui.util;

class SlideOutListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SlideAnimator owner;

	SlideOutListener(SlideAnimator aThis) {
		owner = aThis;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		owner.animating = false;
		if (owner.listener != null) {
			owner.listener.onAnimationEnd(animation);
		}
	}

	/**
	 * onAnimationStart marks the state OUT and sets animating; onAnimationEnd clears animating. Both then forward to the
	 * listener.
	 */
	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		owner.state = SlideAnimator.SlideState.OUT;
		owner.animating = true;
		if (owner.listener != null) {
			owner.listener.onAnimationStart(animation);
		}
		super.onAnimationStart(animation);
	}
}
