/*
 * Shrinks the activity's content view while the soft keyboard covers part of the window, and
 * restores the full height afterwards. attach creates an instance that stays reachable through the
 * global layout listener it registers. That listener posts LayoutRunnable, and resizeContent
 * compares the visible height with the last one seen before changing the layout height.
 */
package com.bm.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

public class KeyboardResizer {

	private Activity activity;
	private View contentView;
	private FrameLayout.LayoutParams contentParams;
	private int previousHeight;
	Handler handler = new Handler();
	Runnable layoutRunnable = new LayoutRunnable(this);

	/**
	 * Call after setContentView, because the constructor reads the first child of
	 * android.R.id.content.
	 */
	public static void attach(Activity activity) {
		new KeyboardResizer(activity);
	}

	private KeyboardResizer(Activity activity) {
		this.activity = activity;
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		this.contentView = content.getChildAt(0);
		this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
		// The content root is a FrameLayout, so its child's params can be cast to
		// FrameLayout.LayoutParams.
		this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	/**
	 * Example: root 1920 and visible 1100 give a keyboard height of 820, which exceeds 480 (a
	 * quarter), so the height becomes 1100. Visible 1850 gives 70, so the full 1920 is restored.
	 */
	final void resizeContent() {
		int height = computeVisibleHeight();
		// requestLayout triggers another global layout, and skipping unchanged heights stops that
		// cycle.
		if(this.previousHeight != height) {
			int contentHeight = contentView.getRootView().getHeight();
			//height covered by the keyboard
			int keyboardHeight = contentHeight - height;
			if(keyboardHeight > contentHeight / 4) {
				contentParams.height = contentHeight - keyboardHeight;
			} else {
				contentParams.height = contentHeight;
			}
			contentView.requestLayout();
			this.previousHeight = height;
		}
	}

	//compute current visible height of content view
	private int computeVisibleHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);
		
		// With a translucent status bar, the visible frame omits the status bar area, so its
		// height is added back.
		if (Build.VERSION.SDK_INT >= 19) {
			 // KitKat now has translucent status bar, which draws underneath
			 // the status bar. We must compensate for the translucent status bar.
			if((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) {
				return r.bottom - r.top + getStatusBarHeight();
			}
		}
		return r.bottom - r.top;
	}
	
	/**
	 * Reads the internal status_bar_height dimension by reflection; any exception gives 0, and the
	 * compensation then adds nothing.
	 */
	private int getStatusBarHeight() {
	    int result = 0;
	    try {
	    	Class<?> c = Class.forName("com.android.internal.R$dimen");
	    	Object obj = c.newInstance();
	    	Field field = c.getField("status_bar_height");
	    	String s1 = field.get(obj).toString();
	    	int x = Integer.parseInt(s1);

			result = activity.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return result;
	}
}
