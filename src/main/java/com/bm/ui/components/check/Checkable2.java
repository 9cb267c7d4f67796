/*
 * Checked-state contract that CheckItemView implements and CheckTopItemView forwards to its
 * delegate.
 */
package com.bm.ui.components.check;

/**
 * CheckTopItemView内的子View实现该接口和内部CheckBox互动
 */
public interface Checkable2 {

	public void setChecked(boolean checked);
	
	public boolean isChecked();
}
