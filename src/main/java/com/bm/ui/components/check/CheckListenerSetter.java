/*
 * Lets a container register one listener for a row's check box changes.
 */
package com.bm.ui.components.check;

import android.widget.CompoundButton;

/**
 * 为CheckItemView类的View组件提供设置选中事件事件监听器的方法
 */
public interface CheckListenerSetter {

	public void setCheckListener(CompoundButton.OnCheckedChangeListener listener);
}
