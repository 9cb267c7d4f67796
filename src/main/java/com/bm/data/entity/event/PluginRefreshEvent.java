package com.bm.data.entity.event;

/**
 * 插件改变事件
 *
 */
public class PluginRefreshEvent {
	
}
