/*
 * Carries one int page index in a public mutable field.
 */
package com.bm.data.entity.event;

public class CommunicationFormSwitchEvent {
    
	public int pageIndex = 0 ;
	
	public CommunicationFormSwitchEvent(int pageIndex) {
		this.pageIndex = pageIndex; 
	}
	
    
}
