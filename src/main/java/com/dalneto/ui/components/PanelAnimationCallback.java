/*
 * When an animation ends, moves the owning AnimatedPanel to state 2 through
 * AnimatedPanel.changeState.
 */
package com.dalneto.ui.components;

class PanelAnimationCallback extends com.base.animation.AnimationCallback {
	
    final AnimatedPanel owner;

	PanelAnimationCallback(AnimatedPanel _owenr){
		owner=_owenr;
	}
	
	@Override
	public void onAnimationEnd(com.base.animation.AnimationHandle _animator) {
		AnimatedPanel.changeState(owner, 2);
	}
}
