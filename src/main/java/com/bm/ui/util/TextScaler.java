package com.bm.ui.util;

import android.widget.TextView;

/**
 * 文本放大/缩小的接口
 */
public interface TextScaler {
	/**
	 * 当放大/缩小事件触发时
	 * @param textView 操作的文本框
	 * @param scaledSize 缩放后的字体大小
	 */
	void applyScale(TextView textView, double scaledSize);
}
