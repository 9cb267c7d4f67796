/*
 * A TextView that reads emoji sizing options from styled attributes and wraps each non-empty text
 * passed through setText in a SpannableStringBuilder, so the shown text can be changed in place
 * and carry spans.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.beautifulmumu.R;

/**
 * 支持表情的TextView
 */
public class EmojiableTextView extends TextView {

	/**
	 * 原始大小
	 */
	private int originalTextSize;
	/**
	 * 表情大小
	 */
	private int emojiconSize;
	/**
	 * 表情处理的模式
	 */
	private int emojiconMode = 0;
	/**
	 * 最大可以支持的表情数目
	 */
	private int emojiconMaxCount = -1;

	private boolean useSystemDefault = false;

	public EmojiableTextView(Context context) {
		super(context);
		readAttributes(null);
	}

	public EmojiableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public EmojiableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		// Both sizes start from the current text size in pixels; with attributes, a missing emoji
		// size falls back to it too.
		originalTextSize = (int) getTextSize();
		if (null == attrs) {
			emojiconSize = (int) getTextSize();
		} else {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.Emojicon);
			emojiconSize = (int) a.getDimension(0, getTextSize());
			emojiconMode = a.getInteger(1, 0);
			emojiconMaxCount = a.getInteger(2, -1);
			useSystemDefault = a.getBoolean(3, false);
			a.recycle();
		}

		// Sets the current text again once the attribute values are in place.
		setText(getText());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Empty or null text passes through unchanged.
		super.setText(
				TextUtils.isEmpty(text) ? text : new SpannableStringBuilder(
						text), type);
	}

	public void setEmojiconSize(int size) {
		this.emojiconSize = size;
		// Sets the current text again after the size changes; super.setText still reaches the
		// override above, so the text is wrapped as before.
		super.setText(getText());
	}

	/**
	 * 是否适用系统自动表情处理
	 */
	public void setUseSystemDefault(boolean b) {
		this.useSystemDefault = b;
	}
}
