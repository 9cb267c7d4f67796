/*
 * Pairs a string id with a checked flag; both fields are public and mutable.
 */
package com.bm.data.entity.event;

public class CheckViewCheckedEvent {
	
	public String id;
	public boolean isChecked;
	
	public CheckViewCheckedEvent(String id, boolean isChecked) {
		super();
		this.id = id;
		this.isChecked = isChecked;
	}
     
	
}
