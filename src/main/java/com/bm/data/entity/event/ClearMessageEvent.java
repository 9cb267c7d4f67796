package com.bm.data.entity.event;

/**消息清除**/
public class ClearMessageEvent {

}
