/*
 * Carries one unionId string set at construction.
 */
package com.bm.data.entity.event;

public class WxBindSuccessEvent {

	
	public String unionId;
	
	public WxBindSuccessEvent(String unionId) {
        this.unionId = unionId;
    } 
	

	
}
