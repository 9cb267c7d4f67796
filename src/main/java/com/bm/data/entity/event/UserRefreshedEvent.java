package com.bm.data.entity.event;

/**
 * 用户或宝宝信息刷新事件
 *
 */
public class UserRefreshedEvent {
	
}
