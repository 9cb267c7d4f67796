/*
 * A text input wrapped in a horizontal layout with a leading icon, a divider and a delete button
 * that clears the text. Style attributes set the hint, icon, hint colour and whether the delete
 * button appears on its own. Text and focus callbacks from the inner EditText drive the delete
 * button: it shows while the field has focus and text, and hides when the field empties or loses
 * focus. A status listener gets the text length each time the button is shown or hidden through
 * setDeleteVisibility.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.beautifulmumu.R;

public class EditTextPlus extends LinearLayout implements TextWatcher,
		View.OnClickListener, View.OnFocusChangeListener {

	private EditText editText;
	private ImageButton deleteButton;
	private ImageView dividerView;
	private ImageView iconView;

	/**
	 * Set only from style attribute 3; while false, onTextChanged leaves the delete button alone.
	 */
	private boolean autoShowDelete;
	private LayoutInflater inflater;
	private View.OnClickListener deleteClickListener;
	private StatusChangedListener statusListener;

	public EditTextPlus(Context context) {
		this(context, null);
	}

	public EditTextPlus(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflater = LayoutInflater.from(context);
		initLayout(context, attrs);

		// Runs after initLayout, so it replaces any background given in XML, which the superclass
		// constructor has already applied.
		setBackgroundResource(R.drawable.shape_rounded_rectangle1);
	}

	@SuppressLint("InflateParams")
	private void initLayout(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		// Inflated without a parent and added with explicit params: full width, content height.
		View inflatedView = inflater.inflate(
				R.layout.component_edittext_deleteable, null);
		addView(inflatedView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		editText = (EditText) inflatedView
				.findViewById(R.id.et_delable_content);
		deleteButton = (ImageButton) inflatedView
				.findViewById(R.id.et_delable_del);
		iconView = (ImageView) inflatedView.findViewById(R.id.et_delable_icon);
		dividerView = (ImageView) inflatedView
				.findViewById(R.id.et_delable_divider);

		editText.addTextChangedListener(this);
		editText.setOnFocusChangeListener(this);
		deleteButton.setOnClickListener(this);
		// Hidden at start; only the focus and text callbacks or setDeleteButtonVisibility show it.
		deleteButton.setVisibility(View.GONE);

		// Skipped in the layout editor preview, where the views keep their layout defaults.
		if (!isInEditMode()) {
			readStyleAttributes(context, attrs);
		}
	}

	private void readStyleAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.EditTextPlus);

		// getIndexCount covers only attributes set in XML, so unset ones keep the layout's values;
		// the defaults passed below apply only when a given value does not resolve.
		final int size = a.getIndexCount();
		for (int i = 0; i < size; i++) {
			int attr = a.getIndex(i);
			TypedValue value = a.peekValue(attr);

			// attribute indices: 0 hint, 2 icon, 3 auto-deletable, 4 hint color
			switch (attr) {
			case 0:
				// A literal string is used directly; anything else is read as a string resource
				// id.
				if (value.type == TypedValue.TYPE_STRING) {
					setHint(a.getString(attr));
				} else {
					setHint(a.getResourceId(attr, R.string.input_text_please));
				}
				break;
			case 2:
				setIconResource(a.getResourceId(attr, R.drawable.s_ico_lock));
				break;
			case 3:
				autoShowDelete = a.getBoolean(attr, false);
				break;
			case 4:
				setHintColor(a.getColor(attr, Color.parseColor("#cccccc")));
				break;
			}

		}

		a.recycle();
	}

	public void setHintColor(int color) {
		editText.setHintTextColor(color);
	}

	public void setPassword(boolean password) {
		TransformationMethod tm = (password) ? PasswordTransformationMethod
				.getInstance() : HideReturnsTransformationMethod.getInstance();
		editText.setTransformationMethod(tm);
	}

	public void setInputType(int type) {
		editText.setInputType(type);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public Editable getText() {
		return editText.getText();
	}

	public void setHint(int resId) {
		editText.setHint(resId);
	}

	public void setHintTextSize(int size) {
		CharSequence hint = editText.getHint();
		// An empty or null hint is left alone. The span covers the whole current hint with dip set
		// to true, so size 14 means 14dp whatever the typed text size is; a later setHint drops
		// the span.
		if (!TextUtils.isEmpty(hint)) {
			SpannableString spannableString = new SpannableString(hint);
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
			spannableString.setSpan(ass, 0, spannableString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			editText.setHint(spannableString);
		}
	}

	public void setText(String text) {
		editText.setText(text);
	}

	public void setText(int text) {
		editText.setText(text);
	}

	public void setSelection(int index) {
		editText.setSelection(index);
	}

	public void setDeleteButtonResource(int resId) {
		deleteButton.setBackgroundResource(resId);
	}

	public void setDeleteButtonDrawable(Drawable d) {
		deleteButton.setBackgroundDrawable(d);
	}

	public void setIconResource(int resId) {
		iconView.setBackgroundResource(resId);
	}

	public void setIconDrawable(Drawable d) {
		iconView.setBackgroundDrawable(d);
	}

	public void setIconVisibility(int visibility) {
		iconView.setVisibility(visibility);
	}

	public void setDeleteButtonVisibility(int visibility) {
		deleteButton.setVisibility(visibility);
	}

	public void setIconSize(int width, int height) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iconView
				.getLayoutParams();
		// New RelativeLayout params are built when the icon has none; existing params must be
		// RelativeLayout ones or the cast throws.
		if (null == lp) {
			lp = new RelativeLayout.LayoutParams(width, height);
		} else {
			lp.width = width;
			lp.height = height;
		}
		iconView.setLayoutParams(lp);
	}

	public void hideDivider() {
		if (dividerView != null) {
			dividerView.setVisibility(View.GONE);
		}
	}

	public void showDivider() {
		if (dividerView != null) {
			dividerView.setVisibility(View.VISIBLE);
		}
	}

	public EditText getEditText() {
		return this.editText;
	}

	public void setDeleteOnClickListener(View.OnClickListener listener) {
		this.deleteClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_delable_del:
			// Clearing the text fires onTextChanged first, which hides the button when
			// autoShowDelete is set; the listener then gets the button with the EditText as its
			// tag.
			editText.setText("");
			if (null != deleteClickListener) {
				v.setTag(editText);
				deleteClickListener.onClick(v);
			}

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (autoShowDelete) {

			boolean notEmpty = editText.getText().length() > 0;

			// With text, the button appears only while the field has focus; once the text is empty
			// it is hidden whether focused or not.
			if (notEmpty) {
				if (editText.hasFocus())
					this.setDeleteVisibility(View.VISIBLE);
			} else {
				this.setDeleteVisibility(View.GONE);
			}
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus hides the button directly, bypassing setDeleteVisibility, so the status
		// listener is not called. Gaining focus with text shows it even when autoShowDelete is
		// false.
		if (!hasFocus) {
			deleteButton.setVisibility(View.GONE);
		} else {
			if (editText.getText().length() > 0)
				setDeleteVisibility(View.VISIBLE);
		}
	}

	private void setDeleteVisibility(int visibility) {
		// Each show or hide through here reports the current length; typing the first character
		// into an empty focused field reports 1.
		deleteButton.setVisibility(visibility);

		if (null != statusListener)
			statusListener.onLengthChanged(editText.getText().length());
	}

	public void setOnStatusChangedListener(StatusChangedListener listener) {
		this.statusListener = listener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Enabling a ViewGroup does not pass down to its children, so each child view is set by
		// hand.
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
		iconView.setEnabled(enabled);
		deleteButton.setEnabled(enabled);
	}

	public interface StatusChangedListener {
		public void onLengthChanged(int length);
	}

}
