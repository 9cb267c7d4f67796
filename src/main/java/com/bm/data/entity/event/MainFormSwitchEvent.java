/*
 * Carries one int form index in a public mutable field.
 */
package com.bm.data.entity.event;

public class MainFormSwitchEvent {

	public int formIndex = 0 ;
	
	public MainFormSwitchEvent(int formIndex) {
		this.formIndex = formIndex;
	}
	
}
