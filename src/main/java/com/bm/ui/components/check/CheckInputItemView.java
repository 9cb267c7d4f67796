/*
 * Shows one CheckEntity as a titled editable text row with a check box, and writes each edit back
 * into the entity. The parent's bindEntity stores the entity and then calls bindView, which fills
 * the title, text and hint and shows or hides the box by level. Check box changes go on to
 * whatever listener was set through setCheckListener.
 */
package com.bm.ui.components.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.CheckEntity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 可输入式验收方式类型的数据项CheckEntity的呈现控件
 */
@EViewGroup(R.layout.check_item_layout_not_input)
public class CheckInputItemView extends CheckItemView implements CompoundButton.OnCheckedChangeListener, CheckListenerSetter {
	@ViewById(android.support.design.R.id.title)
	protected TextView title;
	@ViewById(R.id.content)
	protected EditText content;
	@ViewById(R.id.cb)
	protected CheckBox checkBox;
	
	private CompoundButton.OnCheckedChangeListener checkListener;
	
	public CheckInputItemView(Context context) {
		super(context);
	}
	
	public CheckInputItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@AfterViews
	protected void setupListeners() {
		content.addTextChangedListener(new InputTextWatcher(this));
	}

	@Override
	protected void bindView(CheckEntity entity) {
		String value = entity.getValue();
		String unit = entity.getUnit();
		if (!CommonUtils.isBlank(value)) {
			// Setting the text fires the InputTextWatcher, which writes the same value back to the
			// entity. A blank value leaves the field's current text as it is.
			content.setText(CommonUtils.nullToEmpty(entity.getValue()));
		}
		if (!CommonUtils.isBlank(unit)) {
			content.setHint(unit);
		}
		title.setText(CommonUtils.nullToEmpty(entity.getName()));
		
		// A null or non-numeric level becomes -1. So "2" or "abc" shows the box, while "3" or "7"
		// makes it invisible but still takes up its space.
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
