/*
 * Image button that keeps a checked flag and flips it on each click. Each change refreshes the
 * drawable state so that state_checked is merged in for selector drawables, tells the registered
 * listener, and reports the flag to accessibility events and node info.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.ImageButton;

/**
 * Image button that keeps a checked state like a check box.
 */
@SuppressLint("NewApi")
public class ResizeableCheckBox extends ImageButton implements Checkable {
	
	public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }
	
	/**
	 * State merged into the drawable state while checked.
	 */
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	
	private boolean checked = false;
	
	private OnCheckedChangeListener onCheckedChangeListener;
	
	/**
	 * True while the listener runs, so a setChecked from inside the listener updates the state and
	 * drawables but doesn't call the listener again.
	 */
	private boolean notifying;
	
	public ResizeableCheckBox(Context context) {
		super(context);
	}

	public ResizeableCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizeableCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void toggle() {
		 setChecked(!this.checked);
	}

	@Override
	public boolean performClick() {
		// Toggles before the base click handling, so an OnClickListener already sees the new
		// state.
		toggle();
		return super.performClick();
	}
	
	@ViewDebug.ExportedProperty
	@Override
	public boolean isChecked() {
		return this.checked;
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the current value does nothing and fires no listener.
		if (this.checked != checked) {
			this.checked = checked;
			// Leads to onCreateDrawableState, which adds or drops state_checked.
			refreshDrawableState();
			if (!notifying) {
				notifying = true;
				if (onCheckedChangeListener != null) {
					onCheckedChangeListener.onCheckedChanged(this, this.checked);
				}
				notifying = false;
			}
		}
	}
	
	public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
		this.onCheckedChangeListener = onCheckedChangeListener;
	}
	
	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setChecked(this.checked);
	}
	
	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setCheckable(true);
		info.setChecked(this.checked);
	}
	
	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// The extra slot leaves room for mergeDrawableStates to append state_checked.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
		return drawableState;
	}
}
