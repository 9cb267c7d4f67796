/*
 * Carries one int code set at construction.
 */
package com.bm.data.entity.event;

public class WxPayEvent {

	public int code ;
	
	public WxPayEvent(int code) {
		this.code = code;
	}
	
}
