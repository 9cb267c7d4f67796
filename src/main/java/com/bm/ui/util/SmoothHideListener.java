package com.bm.ui.util;

class SmoothHideListener extends com.b.a.c {
	final SmoothLoader owner;

	SmoothHideListener(SmoothLoader smoothLoader) {
		owner = smoothLoader;
	}

	/**
	 * Adds nothing to the base handling; the loader is not changed here.
	 */
	@Override
	public void a(com.b.a.a_2 animation) {
		super.a(animation);
	}
}
