/*
 * Generic get and set contract for a value held by a view.
 */
package com.bm.ui.components.check;

/**
 * 提供控件内数据的获取和设置方法
 */
public interface ValueAccessor<T> {

	T getValue();
	
	void setValue(T value);
}
