/*
 * View contract for showing a message either as literal text or by an annotated integer resource
 * id.
 */
package com.bm.presentation.view;

import android.support.annotation.IntegerRes;

public interface MessageView {
	/**
	 * 显示消息
	 * @param message
	 */
	public void showMessage(String message);
	public void showMessageRes(@IntegerRes int messageRes);

}
