/*
 * Extends MessageView with a loading state that a view enters and later leaves on request.
 */
package com.bm.presentation.view;

public interface ActionView extends MessageView{

	/**
	 * 显示加载状态，无阻塞
	 */
	public void showProgress();
	/**
	 * 显示加载完成状态, 若调用ActionView.showProgress()加载动作，
	 * 则在动作结束时必须调用ActionView#onLoadFinished以通知View进入加载完毕的状态
	 */
	public void onLoadFinished();

}
