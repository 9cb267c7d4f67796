/*
 * Slides a view, plus optional extra views, vertically by the view's height, reduced by the status
 * bar height when the status bar is translucent. slideIn moves them up and slideOut moves them
 * down, in both cases relative to their current Y, over 250 ms. SlideInListener and
 * SlideOutListener set state and animating, then forward to listener. Because the offsets are
 * relative, two slideIn calls move the views twice as far, so callers should check getState or
 * isAnimating first.
 */
package com.bm.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.bm.common.CommonUtils;
import com.bm.util.Util2;

import java.util.Arrays;
import java.util.List;

/**
 * 根据属性设置位移
 */
@SuppressLint("InflateParams")
public class SlideAnimator {

	/** 动画的监听器 */
	com.nineoldandroids.animation.Animator.AnimatorListener listener;
	private Activity activity;
	private View view;
	/**
	 * Null until setOtherViews receives a non-empty array.
	 */
	private List<View> otherViews;
	/** 当前是否处理动画中 */
	boolean animating = false;
	/** 当前状态 */
	SlideState state = SlideState.NONE;
	private Handler handler = new Handler();

	public SlideAnimator(Activity activity) {
		this.activity = activity;
	}

	public SlideAnimator setView(View view) {
		this.view = view;
		return this;
	}

	public SlideAnimator setListener(com.nineoldandroids.animation.Animator.AnimatorListener listener) {
		this.listener = listener;
		return this;
	}

	public void slideIn() {
		AnimatorSet set = new AnimatorSet();
		// Negative, so Y decreases and the views move up. Example: a height of 200 with a
		// translucent 50 px status bar gives -150.
		int height = -getOffsetHeight();
		set.playTogether(new com.nineoldandroids.animation.Animator[]{ObjectAnimator.ofFloat(view, "y", new float[]{com.nineoldandroids.view.ViewHelper.getY(view) + height})});
		// Each single-animator playTogether call adds an animator with no ordering constraint, so
		// all views start together.
		if (!CommonUtils.isCollectionEmpty(otherViews)) {
			for (View v : otherViews) {
				set.playTogether(new com.nineoldandroids.animation.Animator[]{ObjectAnimator.ofFloat(v, "y", new float[]{com.nineoldandroids.view.ViewHelper.getY(v) + height})});
			}
		}
		set.addListener(new SlideInListener(this));
		set.setDuration(250L);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.start();
	}

	public void hide() {
		slideOut();
	}

	/**
	 * delay is in milliseconds; a pending run is never cancelled, so it still fires after an
	 * earlier hide.
	 */
	public void slideOutDelayed(int delay) {
		handler.postDelayed(new SlideDelayRunnable(this), delay);
	}

	/**
	 * Unlike slideIn, no interpolator is set on this set.
	 */
	final void slideOut() {
		AnimatorSet set = new AnimatorSet();
		int height = getOffsetHeight();
		set.playTogether(new com.nineoldandroids.animation.Animator[]{ObjectAnimator.ofFloat(view, "y", new float[]{com.nineoldandroids.view.ViewHelper.getY(view) + height})});
		if (!CommonUtils.isCollectionEmpty(otherViews)) {
			for (View v : otherViews) {
				set.playTogether(new com.nineoldandroids.animation.Animator[]{ObjectAnimator.ofFloat(v, "y", new float[]{com.nineoldandroids.view.ViewHelper.getY(v) + height})});
			}
		}
		set.addListener(new SlideOutListener(this));
		set.setDuration(250L);
		set.start();
	}

	/**
	 * The height is read at call time, so before layout it is 0 and the slide does not move.
	 */
	private int getOffsetHeight() {
		return Util2.isTranslucentStatus(activity.getWindow())
				? view.getHeight() - Util2.getStatusBarHeight(activity)
				: view.getHeight();
	}

	public boolean isAnimating() {
		return animating;
	}

	public SlideState getState() {
		return state;
	}

	/**
	 * A null or empty array leaves the previous list in place; Arrays.asList gives a fixed-size
	 * list backed by the array.
	 */
	public SlideAnimator setOtherViews(View... otherViews) {
		if (!CommonUtils.isArrayEmpty(otherViews)) {
			this.otherViews = Arrays.asList(otherViews);
		}
		return this;
	}

	/**
	 * 当前动画的状态
	 */
	public enum SlideState {
		/**
		 * Stays NONE until the first slide animation starts.
		 */
		NONE,
		IN,
		OUT
	}
}
