/*
 * TextView that reads a width and height for each of its four compound drawables from its layout
 * attributes and resizes those drawables once, during construction. A side is resized only when
 * both of its sizes are given. Otherwise that drawable keeps its current bounds.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.example.beautifulmumu.R;

public class TextViewPlus extends TextView {

	/**
	 * -1 marks a size that was not given, and each side needs both its width and its height.
	 */
	private int leftHeight = -1;
	private int leftWidth = -1;
	private int rightHeight = -1;
	private int rightWidth = -1;
	private int topHeight = -1;
	private int topWidth = -1;
	private int bottomHeight = -1;
	private int bottomWidth = -1;

	/**
	 * Has no attributes, so no drawable is resized.
	 */
	public TextViewPlus(Context context) {
		super(context);
	}

	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
	}

	public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus, defStyle, 0);

		if (array != null) {
			int count = array.getIndexCount();
			for (int i = 0; i < count; i++) {
				int attr = array.getIndex(i);
				// The case numbers are indices into the TextViewPlus styleable array, and each
				// size is read in pixels with -1 as the default.
				switch (attr) {
				case 0:
					leftHeight = array.getDimensionPixelSize(attr, -1);
					break;
				case 1:
					leftWidth = array.getDimensionPixelSize(attr, -1);
					break;
				case 2:
					rightHeight = array.getDimensionPixelSize(attr, -1);
					break;
				case 3:
					rightWidth = array.getDimensionPixelSize(attr, -1);
					break;
				case 4:
					topHeight = array.getDimensionPixelSize(attr, -1);
					break;
				case 5:
					topWidth = array.getDimensionPixelSize(attr, -1);
					break;
				case 6:
					bottomHeight = array.getDimensionPixelSize(attr, -1);
					break;
				case 7:
					bottomWidth = array.getDimensionPixelSize(attr, -1);
					break;
				}
			}

			// The array is ordered left, top, right, bottom, so the index passed to applyBounds
			// follows that order.
			Drawable[] drawables = getCompoundDrawables();
			int index = 0;
			for (Drawable drawable : drawables) {
				applyBounds(drawable, index);
				index++;
			}
			// setCompoundDrawables uses each drawable's current bounds, so the sizes set above
			// take effect.
			setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);

			// Returns the TypedArray once every value has been read.
			array.recycle();
		}
	}

	private void applyBounds(Drawable drawable, int position) {
		if (drawable != null) {

			int width = -1;
			int height = -1;
			switch (position) {
			case 0:
				// Logs the configured left size.
				Debugger.print("设置左边drawable:" + leftWidth + "/" + leftHeight);
				width = leftWidth;
				height = leftHeight;
				break;
			case 1:
				width = topWidth;
				height = topHeight;
				break;
			case 2:
				width = rightWidth;
				height = rightHeight;
				break;
			case 3:
				width = bottomWidth;
				height = bottomHeight;
				break;
			}

			// For example, leftWidth 24 with leftHeight -1 leaves the left drawable unchanged.
			if (width != -1 && height != -1) {
				drawable.setBounds(0, 0, width, height);
			}
		}
	}
}
