/*
 * Carries one string id in a final field, so it cannot change after construction.
 */
package com.bm.data.entity.event;

public class LaunchDoctorDetailEvent {

	public final String id ;
	
	public LaunchDoctorDetailEvent(String id) { this.id = id; }
	
}
