package com.bm.ui.util;

/**
 * 转换接口
 */
public interface Converter2<T> {
	/**
	 * 将实体转换成指定的显示数据类型
	 * @param item 执行转换操作的实体对象
	 * @return 显示数据的类型
	 */
	T convert(T item);
}
