/*
 * Runnable posted by slideOutDelayed; it calls the owner's slideOut once the delay elapses.
 */
package com.bm.ui.util;

class SlideDelayRunnable implements Runnable {
	final SlideAnimator owner;

	SlideDelayRunnable(SlideAnimator aThis) {
		owner = aThis;
	}

	@Override
	public void run() {
		owner.slideOut();
	}
}
