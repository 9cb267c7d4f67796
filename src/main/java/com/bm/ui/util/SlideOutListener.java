package com.bm.ui.util;

class SlideOutListener extends com.b.a.c {
	final SlideAnimator owner;

	SlideOutListener(SlideAnimator aThis) {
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
	 * b marks the state OUT and sets animating; a clears animating. Both then forward to the
	 * listener.
	 */
	@Override
	public void b(com.b.a.a_2 animation) {
		owner.state = SlideAnimator.SlideState.OUT;
		owner.animating = true;
		if (owner.listener != null) {
			owner.listener.b(animation);
		}
		super.b(animation);
	}
}
