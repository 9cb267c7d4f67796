/*
 * Bundles an UpdateResponse with a downloaded flag and a file string, all public and mutable.
 */
package com.bm.data.entity.event;

import com.umeng.update.UpdateResponse;

public class UmengUpdateEvent {

	public boolean downloaded ;
	public UpdateResponse response ;
	public String file ;
	
	/**
	 * The arguments come in the order response, downloaded flag, file, which differs from the
	 * order the fields are declared in.
	 */
	public UmengUpdateEvent(UpdateResponse response , boolean isDownloaded , String file) {
		this.response = response ;
		this.downloaded = isDownloaded ;
		this.file = file ; 
	}
	
}
