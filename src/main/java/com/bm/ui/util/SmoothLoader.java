package com.bm.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.b.a.d;
import com.b.a.m;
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

	/**
	 * The target's parent must be a ViewGroup that accepts RelativeLayout params. The bar is
	 * created and added once, then later calls only animate it.
	 */
	public void show() {
		ViewGroup viewParent = (ViewGroup) targetView.getParent();
		final int progressHeight = Util2.dipToPixels(ctx, 5);
		if (progressBar == null) {
			progressBar = new SmoothProgressBar(ctx);
			progressBar.setIndeterminate(true);
			RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, progressHeight);
			progressBar.setLayoutParams(barParams);
			viewParent.addView(progressBar);
			com.b.c.a_2.l(progressBar, -progressHeight);
		}

		d set = new d();
		// Moves the target down by the bar height and the bar to y 0 over 250 ms.
		set.a(m.a(targetView, "y", new float[]{progressHeight}),
				m.a(progressBar, "y", new float[]{0f}));
		set.a(new AccelerateDecelerateInterpolator());
		set.a(new SmoothShowListener(this));
		set.c(250L).a();
	}

	/**
	 * Before show there is nothing to move, so only a message is logged. The bar stays attached
	 * after hiding, moved up by its own height.
	 */
	public void hide() {
		if (targetView != null && progressBar != null) {
			final int progressHeight = Util2.dipToPixels(ctx, 5);
			d set = new d();
			set.a(m.a(targetView, "y", new float[]{0f}),
					m.a(progressBar, "y", new float[]{-progressHeight}));
			set.a(new AccelerateDecelerateInterpolator());
			set.a(new SmoothHideListener(this));
			set.c(250L).a();
		} else {
			Debugger.print("在startSmoothLoading之前调用了stopSmoothLoading");
		}
	}
}
