package com.bm.ui.bluetooth.device;

/**
 * 发现生命周期接口。
 * 
 */
public interface DiscoveryLifecycle {
	/**
	 * 开始发现
	 */
	void start();

	/**
	 * 停止发现
	 */
	void stop();
	
	/**
	 * 释放资源
	 */
	void release();
}
