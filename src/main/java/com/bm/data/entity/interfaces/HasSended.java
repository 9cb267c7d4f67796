/*
 * Declares a read and write pair for a boolean sent flag.
 */
package com.bm.data.entity.interfaces;

public interface HasSended {

	public boolean isSended();
	public void setSended(boolean sended);
	
}
