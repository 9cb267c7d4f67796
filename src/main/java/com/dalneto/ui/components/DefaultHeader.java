/*
 * A title bar view that inflates one header layout into itself and exposes its title, back button,
 * right-hand function button, a decorator label and a spacer view through setters and getters.
 * Clicks on the two buttons reach this class first and are forwarded to listeners the caller
 * registers. A processing flag disables the right button and can swap it for a progress bar.
 * Background setters are mirrored onto the inflated root, and visibility changes are reported to
 * an optional listener.
 */
package com.dalneto.ui.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.beautifulmumu.R;

import com.bm.util.Util2;

import org.apache.http.util.TextUtils;

public class DefaultHeader extends LinearLayout implements View.OnClickListener {

	public enum ProcessingMode {
		NOREPLACE, REPLACE
	}

	/**
	 * Public copies of the button ids, so callers can tell the two buttons apart by v.getId()
	 * inside a shared listener.
	 */
	public static final int backButtonId = R.id.baseheader_back;
	public static final int funcButtonId = R.id.baseheader_func;
	private static final int layoutId = R.layout.header_layout_base;
	private Context context;
	private LayoutInflater inflater;
	private boolean processing = false;
	/**
	 * Created in initViews but only placed in the view tree when applyProcessing swaps it in for
	 * the right button.
	 */
	protected ProgressBar processingBar;

	private View headerView;
	private View hiddenView;

	private TextView titleView;
	private TextView rightButton;
	private TextView backButton;

	private TextView funcDecoratorView;

	private View.OnClickListener backClickListener;
	private View.OnClickListener rightClickListener;
	private OnVisibilityChangedListener visibilityListener;

	public DefaultHeader(Context context) {
		this(context, null);
	}

	public DefaultHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();
	}

	protected void initViews() {
		// Inflated with no parent, so the layout root's own layout params are dropped; the params
		// built below replace them before the root is added to this view.
		headerView = inflater.inflate(layoutId, null);
		titleView = (TextView) headerView
				.findViewById(R.id.baseheader_title);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		headerView.setLayoutParams(params);

		hiddenView = headerView.findViewById(R.id.hidenView);
		rightButton = (TextView) headerView.findViewById(R.id.baseheader_func);
		rightButton.setOnClickListener(this);
		backButton = (TextView) headerView.findViewById(R.id.baseheader_back);
		backButton.setOnClickListener(this);
		funcDecoratorView = (TextView) headerView
				.findViewById(R.id.func_decorator);
		processingBar = new ProgressBar(getContext());
		addView(headerView);
	}

	@Override
	public void onClick(View v) {
		// Only the two button ids are handled, and a click on a button with no registered listener
		// is ignored.
		switch (v.getId()) {
		case R.id.baseheader_back:
			if (null != backClickListener) {
				backClickListener.onClick(v);
			}
			break;
		case R.id.baseheader_func:
			if (null != rightClickListener) {
				rightClickListener.onClick(v);
			}
			break;
		}
	}

	public void setBackMargins(int left, int topY, int right, int bottom) {
		// Assumes the back button sits in a RelativeLayout; the cast throws ClassCastException
		// otherwise.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backButton
				.getLayoutParams();
		lp.setMargins(left, topY, right, bottom);
		backButton.setLayoutParams(lp);
	}

	public void showHiddenView(Activity a) {
		hiddenView.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams l = hiddenView.getLayoutParams();
		// The spacer's height comes from Util2.getStatusBarHeight, replacing whatever height the
		// layout gave it.
		l.height = Util2.getStatusBarHeight(getContext());
		System.out.println("header.hidenView height:" + l.height);
		hiddenView.setLayoutParams(l);
	}

	public void hideHiddenView() {
		hiddenView.setVisibility(View.GONE);
	}

	public void setBackIcon(int resId, int width, int height) {
		Drawable icon = this.getResources().getDrawable(resId);
		// A null drawable leaves the current icon in place, unlike the Drawable overload, which
		// clears it.
		if (null != icon) {
			// setCompoundDrawables draws with the drawable's existing bounds, so they are set
			// first; width 40 and height 40 give bounds (0,0)-(40,40).
			icon.setBounds(0, 0, width, height);
			backButton.setCompoundDrawables(icon, null, null, null);
		}
	}

	public void setBackIcon(Drawable icon, int width, int height) {
		if (null != icon) {
			icon.setBounds(0, 0, width, height);
		}
		backButton.setCompoundDrawables(icon, null, null, null);
	}

	public String getHeaderTitle() {
		return titleView.getText().toString();
	}

	public void setHeaderTitle(String title) {
		// A null title is ignored and the current text stays.
		if (null != title) {
			titleView.setText(title);
		}
	}

	public void setHeaderTitle(int resId) {
		this.setHeaderTitle(context.getString(resId));
	}

	public void setHeaderTitleColor(int color) {
		titleView.setTextColor(color);
	}

	public void setHeaderTextSize(int size) {
		titleView.setTextSize(size);
	}

	public void setTitleVisibility(int visibility) {
		titleView.setVisibility(visibility);
	}

	public void setBackOnClickLinstener(View.OnClickListener listener) {
		this.backClickListener = listener;
	}

	public void hideBackButton() {
		// INVISIBLE rather than GONE, so the button keeps its space in the layout; the same holds
		// for hideRightButton.
		backButton.setVisibility(View.INVISIBLE);
	}

	public void showBackButton() {
		backButton.setVisibility(View.VISIBLE);
	}

	public View getFuncButton() {
		return rightButton;
	}

	public View getBackButton() {
		return backButton;
	}

	public void setBackButtonText(String text) {
		backButton.setText(text);
	}

	public void setBackButtonText(int resId) {
		backButton.setText(resId);
	}

	public void setRightButtonText(String text) {
		rightButton.setText(text);
	}

	public void setRightButtonText(int resId) {
		rightButton.setText(resId);
	}

	public void hideRightButton() {
		rightButton.setVisibility(View.INVISIBLE);
	}

	public void showRightButton() {
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightBtnOnClicklistener(View.OnClickListener listener) {
		this.rightClickListener = listener;
	}

	public void setRightButtonBackgroud(int res) {
		rightButton.setBackgroundResource(res);
	}

	public void setRightButtonSize(int width, int height) {
		// Same precondition as setBackMargins: the button's params must be RelativeLayout ones.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightButton
				.getLayoutParams();
		lp.width = width;
		lp.height = height;
		rightButton.setLayoutParams(lp);
	}

	public void setProcessing(boolean processing) {
		this.applyProcessing(processing, ProcessingMode.REPLACE);
	}

	public void applyProcessing(boolean processing, ProcessingMode replace) {
		// The flag and the right button's enabled state change in both modes; only REPLACE touches
		// the view tree. E.g. (true, REPLACE) disables the button and swaps the progress bar into
		// its place via Util2.replaceView; (false, REPLACE) puts the button back. With NOREPLACE
		// the button stays visible but disabled.
		this.processing = processing;
		rightButton.setEnabled(!processing);

		switch (replace) {
		case REPLACE:
			if (processing) {
				Util2.replaceView(rightButton, processingBar, true);
			} else {
				Util2.replaceView(processingBar, rightButton, false);
			}
			break;
		case NOREPLACE:
			break;
		}
	}

	public boolean isProcessing() {
		return this.processing;
	}

	public String getBackText() {
		return backButton.getText().toString();
	}

	@Override
	public void setBackgroundColor(int color) {
		// headerView is null until initViews runs, so a call made earlier, such as during
		// construction, styles only this container; the two overrides below use the same guard.
		if (headerView != null) {
			headerView.setBackgroundColor(color);
		}
		super.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundResource(int resid) {
		if (headerView != null) {
			headerView.setBackgroundResource(resid);
		}
		super.setBackgroundResource(resid);
	}

	@Override
	public void setBackgroundDrawable(Drawable d) {
		if (headerView != null) {
			headerView.setBackgroundDrawable(d);
		}
		super.setBackgroundDrawable(d);
	}

	public String getRightText() {
		return (String) rightButton.getText();
	}

	public void hideFuncDecorator() {
		this.funcDecoratorView.setVisibility(View.GONE);
	}

	public void showFuncDecorator() {
		funcDecoratorView.setVisibility(View.VISIBLE);
	}

	public void setFuncDecoratorText(String text) {
		// Null or empty text is ignored, so this cannot clear the decorator's current text.
		if (!TextUtils.isEmpty(text)) {
			funcDecoratorView.setText(text);
		}
	}

	public void setFuncDecoratorTextColor(int color) {
		this.funcDecoratorView.setTextColor(color);
	}

	public void setFuncDecoratorBgColor(int color) {
		this.funcDecoratorView.setBackgroundColor(color);
	}

	public void setFuncDecoratorBgRes(int resId) {
		this.funcDecoratorView.setBackgroundResource(resId);
	}

	public void setTitleToolDrawable(Drawable d) {
		// The drawable goes on the right of the title, 10 px from the text, and must already have
		// bounds, since setCompoundDrawables uses them as given; null removes it.
		titleView.setCompoundDrawablePadding(10);
		titleView.setCompoundDrawables(null, null, d, null);
	}

	public void setOnTitleClickListener(OnClickListener listener) {
		titleView.setOnClickListener(listener);
	}

	public void setTitleToolExpaned(boolean expaned) {
		// The title's selected state doubles as the expanded flag that isTitleToolExpaned reads
		// back.
		titleView.setSelected(expaned);
	}

	public boolean isTitleToolExpaned() {
		return titleView.isSelected();
	}

	@Override
	public void setVisibility(int visibility) {
		// The listener gets the requested value after it is applied, even when it equals the
		// current visibility.
		super.setVisibility(visibility);
		if (null != visibilityListener) {
			visibilityListener.onVisibilityChanged(visibility);
		}
	}

	public void setOnVisibilityChangedListener(
			OnVisibilityChangedListener listener) {
		this.visibilityListener = listener;
	}

	public interface OnVisibilityChangedListener {
		public void onVisibilityChanged(int visibility);
	}

	public View getTitleView() {
		return titleView;
	}

	public void hideTopItem() {
		// Assumes the inflated layout contains this id; findViewById returns null otherwise and
		// the next line throws.
		View v = findViewById(R.id.relativelayout_top_item_id);
		v.setVisibility(View.GONE);
	}

	/**
	 * Returns the same view as getBackButton; likewise getTitleTextView matches getTitleView and
	 * getRightButtonView matches getFuncButton.
	 */
	public View getBackButtonView() {
		return backButton;
	}

	public View getTitleTextView() {
		return titleView;
	}

	public View getRightButtonView() {
		return rightButton;
	}

}
