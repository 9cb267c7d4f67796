/*
 * Carries one int size in a public mutable field.
 */
package com.bm.data.entity.event;

public class UnReadMessageCountEvent {

	public int size = 0 ;
	
	public UnReadMessageCountEvent(int size) { this.size = size; }
	
}
