/*
 * Shows an indeterminate progress bar 5 dp tall above a target view by moving the target down by
 * the bar's height while the bar slides into y=0; hide reverses this. The bar is created and added
 * to the target's parent on the first show and reused after that, so show must run before hide.
 */
package com.bm.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.bm.common.Debugger;
import com.dalneto.ui.components.SmoothProgressBar;
import com.bm.util.Util2;

/**
 * 平滑地显示加载条
 */
public class SmoothLoader {
	private Context ctx;
	private View targetView;
	private ProgressBar progressBar;

	public SmoothLoader(View target, Context context) {
		this.targetView = target;
		this.ctx = context;
	}

	public void show() {
		ViewGroup viewParent = (ViewGroup) targetView.getParent();
		// Converted from dp on every call, so at density 3 this is 15 px.
		final int progressHeight = Util2.dipToPixels(ctx, 5);
		if (progressBar == null) {
			progressBar = new SmoothProgressBar(ctx);
			progressBar.setIndeterminate(true);
			// The bar gets RelativeLayout params at full parent width.
			RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, progressHeight);
			progressBar.setLayoutParams(barParams);
			viewParent.addView(progressBar);
			// Placing the bar at -height puts it just above the parent's top, so the first show
			// slides it into view.
			com.nineoldandroids.view.ViewHelper.setY(progressBar, -progressHeight);
		}

		AnimatorSet set = new AnimatorSet();
		// Y targets are absolute: the target moves to progressHeight and the bar to 0.
		set.playTogether(ObjectAnimator.ofFloat(targetView, "y", new float[]{progressHeight}),
				ObjectAnimator.ofFloat(progressBar, "y", new float[]{0f}));
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.addListener(new SmoothShowListener(this));
		set.setDuration(250L).start();
	}

	/**
	 * Moves the target back to y 0 and the bar to -height; a null bar means show never ran, so the
	 * call is only logged.
	 */
	public void hide() {
		if (targetView != null && progressBar != null) {
			final int progressHeight = Util2.dipToPixels(ctx, 5);
			AnimatorSet set = new AnimatorSet();
			set.playTogether(ObjectAnimator.ofFloat(targetView, "y", new float[]{0f}),
					ObjectAnimator.ofFloat(progressBar, "y", new float[]{-progressHeight}));
			set.setInterpolator(new AccelerateDecelerateInterpolator());
			set.addListener(new SmoothHideListener(this));
			set.setDuration(250L).start();
		} else {
			Debugger.print("在startSmoothLoading之前调用了stopSmoothLoading");
		}
	}
}
