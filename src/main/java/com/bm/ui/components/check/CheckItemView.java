/*
 * Base LinearLayout for each row that shows a CheckEntity, holding the bound entity and a checked
 * flag. bindEntity stores the entity before calling the subclass's bindView, so whatever bindView
 * triggers already sees it. setChecked records the flag and then calls the applyChecked hook,
 * which subclasses use to update their check box.
 */
package com.bm.ui.components.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.common.CommonUtils;
import com.bm.data.entity.CheckEntity;

import java.util.List;

/**
 * 所有呈现CheckEntitiy的控件父类
 */
public abstract class CheckItemView extends LinearLayout implements Checkable2 {
	protected CheckEntity entity;
	protected boolean checked = false;
	
	public CheckItemView(Context context) {
		super(context);
	}
	
	public CheckItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public View bindEntity(CheckEntity entity) {
		this.entity = entity;
		bindView(entity);
		return this;
	}
	
	protected abstract void bindView(CheckEntity entity);
	
	public CheckEntity getEntity() {
		return entity;
	}
	
	/**
	 * Needs a bound entity, because it writes straight into the entity and not into any view.
	 */
	public void setValue(String value) {
		entity.setValue(value);
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		applyChecked(checked);
	}
	
	protected void applyChecked(boolean checked) {
	}

	@Override
	public boolean isChecked() {
		return this.checked;
	}
	
	protected int parseIntSafe(String intStr) {
		// Returns -1 for null or non-numeric input; for example "x" gives -1 and "4" gives 4.
		int result = -1;
		try {
			result = Integer.parseInt(intStr);
		} catch (Exception ingored) {
		}
		return result;
	}
	
	/**
	 * 获取CheckEntity对象的values列表中的第一个值作为默认值返回
	 */
	protected String getDefaultValue() {
		if (entity != null) {
			List<String> values = entity.getValues();
			if (!CommonUtils.isCollectionEmpty(values)) {
				return values.get(0);
			}
		}
		return null;
	}
}
