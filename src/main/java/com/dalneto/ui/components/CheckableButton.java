/*
 * A button that switches between two background drawables on each click, with its start state and
 * drawables read from styled attributes. After switching, it passes the click to a delegate
 * listener.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;

@EView
public class CheckableButton extends Button implements View.OnClickListener {
	private boolean checked = false;
	private int checkedBackground;
	private int uncheckedBackground;
	/**代理的点击监听器*/
	private OnClickListener clickListener;
	

	public CheckableButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.checkablebutton);
		int cnt = arr.getIndexCount();
		for (int i = 0; i < cnt; ++i) {
			int attr = arr.getIndex(i);
			switch (attr) {
			case 0: // checked background
				checkedBackground = arr.getResourceId(attr,
						R.drawable.btn_grey_selector);
				break;
			case 1: // unchecked background
				uncheckedBackground = arr.getResourceId(attr,
						R.drawable.btn_grey_selector);
				break;
			case 2: // initial checked state
				checked = arr.getBoolean(attr, false);
				break;
			}
		}
		arr.recycle();
		// Applies the background for the parsed state. A background attribute that is absent
		// leaves its field at 0, and setBackgroundResource(0) removes the background.
		this.setChecked(checked);
	}

	public CheckableButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckableButton(Context context) {
		this(context, null);
	}
	
	@AfterViews
	protected void bindClick(){
		// Registers through super because the overridden setOnClickListener below only stores a
		// delegate.
		super.setOnClickListener(this);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		if (checked) {
			this.setBackgroundResource(checkedBackground);
		} else {
			this.setBackgroundResource(uncheckedBackground);
		}
		
	}

	@Override
	public void onClick(View v) {
		//点击时改变自己的状态
		setChecked(!checked);
		//并且调用代理的监听器
		if(clickListener!=null){
			clickListener.onClick(v);
		}
	}
	
	/**
	 * Stores the delegate without registering it. onClick toggles the state first, so a delegate
	 * that calls isChecked already gets the new state.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		//如果要设置自身的监听器，请改为设置代理。
		this.clickListener = listener;
	}
}
