package com.bm.ui.util;

class SlideInListener extends com.b.a.c {
	final SlideAnimator owner;

	SlideInListener(SlideAnimator aThis) {
		owner = aThis;
	}

	@Override
	public void a(com.b.a.a_2 animation) {
		owner.animating = false;
		if (owner.listener != null) {
			owner.listener.a(animation);
		}
	}

	/**
	 * b marks the state IN and sets animating; a clears animating. Both then forward to the
	 * listener.
	 */
	@Override
	public void b(com.b.a.a_2 animation) {
		owner.state = SlideAnimator.SlideState.IN;
		owner.animating = true;
		if (owner.listener != null) {
			owner.listener.b(animation);
		}
		super.b(animation);
	}
}
