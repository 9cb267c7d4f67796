/*
 * Shows one CheckEntity as a titled row whose value is picked from the entity's value list in a
 * bottom popup, with a check box. bindView shows the entity's value, or the first listed value if
 * that is blank, and makes the content area open a SelectPopupWindow. The chosen value comes back
 * through onValueSelected, which stores it in both the entity and the text. Check box changes go
 * to the listener set through setCheckListener.
 */
package com.bm.ui.components.check;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.CheckEntity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 可选择式验收方式类型的数据项CheckEntity的呈现控件
 */
@EViewGroup(R.layout.check_item_layout_select)
public class CheckSelectItemView extends CheckItemView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CheckListenerSetter, SelectPopupWindow.OnValueSelectedListener {
	@ViewById(android.support.design.R.id.title)
	protected TextView title;
	@ViewById(R.id.content)
	protected TextView content;
	@ViewById(R.id.cb)
	protected CheckBox checkBox;
	@ViewById(R.id.contentContainer)
	protected View contentContainer;
	
	private CompoundButton.OnCheckedChangeListener checkListener;
	
	public CheckSelectItemView(Context context) {
		super(context);
	}
	
	public CheckSelectItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void bindView(CheckEntity entity) {
		String value = entity.getValue();
		if (CommonUtils.isBlank(value)) {
			// The fallback is only displayed and never written to the entity, so the entity's
			// value stays blank until the user picks one.
			value = getDefaultValue();
		}
		content.setText(CommonUtils.nullToEmpty(value));
		title.setText(CommonUtils.nullToEmpty(entity.getName()));
		
		contentContainer.setOnClickListener(this);
		
		int level = parseIntSafe(entity.getLevel());
		if (level < 3) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.INVISIBLE);
		}
		checkBox.setOnCheckedChangeListener(this);
	}
	
	@Override
	protected void applyChecked(boolean checked) {
		checkBox.setChecked(checked);
		super.applyChecked(checked);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.contentContainer:
				if (entity == null) {
					Debugger.print("关联的CheckEntity对象为空------------------");
				} else {
					Context context = getContext();
					// The popup needs an Activity window to anchor to, so with any other Context
					// the click does nothing.
					if (context instanceof Activity) {
						Activity activity = (Activity) context;
						SelectPopupWindow menuWindow = new SelectPopupWindow(activity);
						menuWindow.setListener(this);
						menuWindow.setItems(entity.getValues());
						// This comes after setItems because setItems resets the wheel to the first
						// item. An entity value that is not in the list leaves that first item
						// selected.
						menuWindow.selectItem(entity.getValue());
						menuWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					}
				}
				break;
		}
	}

	@Override
	public void onValueSelected(String value) {
		setValue(value);
		content.setText(value);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (checkListener != null) {
			checkListener.onCheckedChanged(buttonView, isChecked);
		}
	}

	@Override
	public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
		this.checkListener = listener;
	}
}
