/*
 * Tracks an animation on a ViewImageActivity: sets its animating flag while the animation runs,
 * then clears that flag and sets autoHide to 1 when it ends.
 */
package com.bm.ui.album;

import android.view.animation.Animation;

class ViewImageAnimationListener2 implements Animation.AnimationListener
{
	final ViewImageActivity activity;

	ViewImageAnimationListener2(ViewImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		activity.animating = false;
		activity.autoHide = 1;
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		activity.animating = true;
	}
}
