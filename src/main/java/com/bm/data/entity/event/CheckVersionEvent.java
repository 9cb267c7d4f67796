/*
 * Holds a single int status, set at construction and publicly mutable.
 */
package com.bm.data.entity.event;

public class CheckVersionEvent {

	public int status ;
	
	public CheckVersionEvent(int status) { this.status = status;}

}
