/*
 * Shows a CheckEntity as just a title and a check box, with no value field. The factory uses it
 * for entities whose type is blank. The box's visibility follows the entity's level, and box
 * changes are passed to the listener set through setCheckListener.
 */
package com.bm.ui.components.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.CheckEntity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 不需要输入的验收方式类型的数据项CheckEntity的呈现控件
 */
@EViewGroup(R.layout.check_item_layout_show)
public class CheckShowItemView extends CheckItemView implements CompoundButton.OnCheckedChangeListener, CheckListenerSetter {
	@ViewById(android.support.design.R.id.title)
	protected TextView title;
	@ViewById(R.id.cb)
	protected CheckBox checkBox;
	
	private CompoundButton.OnCheckedChangeListener checkListener;
	
	public CheckShowItemView(Context context) {
		super(context);
	}
	
	public CheckShowItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void bindView(CheckEntity entity) {
		title.setText(CommonUtils.nullToEmpty(entity.getName()));
		// A null or non-numeric level parses to -1, so the box shows. Only levels of 3 or more
		// hide it, and it keeps its space because it is made INVISIBLE, not GONE.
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
		// When the state actually changes, the box fires onCheckedChanged, so the listener also
		// hears changes made through setChecked.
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
