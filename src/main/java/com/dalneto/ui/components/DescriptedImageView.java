/*
 * A compound view that inflates an image-and-caption layout into itself and sets up both from
 * styled XML attributes in the constructor; after that, only the caption text can be changed.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.beautifulmumu.R;

public class DescriptedImageView extends LinearLayout {

	protected TextView textView;
	protected ImageView imageView;

	public DescriptedImageView(Context context) {
		this(context, null);
	}

	public DescriptedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.component_descimageview_item, this);
		imageView = (ImageView) findViewById(R.id.desciv_image);
		textView = (TextView) findViewById(R.id.desciv_text);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		System.out.print("DescriptedImageView:init------------------");
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.descImageView);
		// Index 0 is applied as the image background; a missing attribute yields 0, which clears
		// the background.
		int imageResId = a.getResourceId(0, 0);
		System.out.println("imageResId:" + imageResId);
		imageView.setBackgroundResource(imageResId);
		ColorStateList textColors = a.getColorStateList(4);
		if (textColors != null) {
			textView.setTextColor(textColors);
		}

		TypedValue v = a.peekValue(1);
		if (v != null) {
			// the text may be a literal string or a resource reference
			if (v.type == TypedValue.TYPE_STRING) {
				textView.setText(a.getString(1));
			} else if (v.type == TypedValue.TYPE_REFERENCE) {
				textView.setText(a.getResourceId(1, 0));
			}
		}

		// -1 marks an absent attribute; a given size is applied in raw pixels because getDimension
		// has already converted it.
		float textSize = a.getDimension(5, -1);
		if (textSize != -1) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		int width = a.getDimensionPixelSize(2, -1);
		int height = a.getDimensionPixelSize(3, -1);
		// The image is resized only when both width and height are given; either one alone is
		// ignored.
		if (width != -1 && height != -1) {
			ViewGroup.LayoutParams lp = imageView.getLayoutParams();
			lp.width = width;
			lp.height = height;
			imageView.setLayoutParams(lp);
		}

		// Releases the TypedArray; it must not be read after this.
		a.recycle();
	}

	public void setText(int ResId) {
		textView.setText(ResId);
	}

	public void setText(CharSequence text) {
		textView.setText(text);
	}

	public CharSequence getText() {
		return textView.getText();
	}
}
