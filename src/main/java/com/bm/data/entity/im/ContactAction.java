/*
 * Three public fields, action, type and a ContactActionUserExtra, with no behavior.
 */
package com.bm.data.entity.im;

public class ContactAction {
	
	public String  action;
	public String  type;
    public ContactActionUserExtra extra;
    
}
