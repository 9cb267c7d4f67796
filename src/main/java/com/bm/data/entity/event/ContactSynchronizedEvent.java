package com.bm.data.entity.event;

/**同步结果通知**/
public class ContactSynchronizedEvent {
	
}
