/*
 * Listener on SmoothLoader's hide animation; its end callback only defers to the adapter.
 */
package com.bm.ui.util;

class SmoothHideListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SmoothLoader owner;

	SmoothHideListener(SmoothLoader smoothLoader) {
		owner = smoothLoader;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		super.onAnimationEnd(animation);
	}
}
