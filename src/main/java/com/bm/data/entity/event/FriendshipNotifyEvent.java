/*
 * Carries one FriendshipMessage in a public field set by the constructor.
 */
package com.bm.data.entity.event;

import com.bm.data.entity.FriendshipMessage;

/**添加好友消息**/
public class FriendshipNotifyEvent {

	public FriendshipMessage msg ;
	
	public FriendshipNotifyEvent(FriendshipMessage msg) {
		this.msg = msg;
	}
	
	
	
}
