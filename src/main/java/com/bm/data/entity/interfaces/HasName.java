/*
 * Declares a single accessor that returns a name as a String.
 */
package com.bm.data.entity.interfaces;

public interface HasName {
	
	public String getName();
	
}
