/*
 * Carries a status code read from errkey and a message read from sys_content.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

public class CodeResult {
	@SerializedName("errkey")
	public int code;
	
	@SerializedName("sys_content")
	public String message;
	
	/**
	 * Leaves code at 0 and message null.
	 */
	public CodeResult() {
		super();
	}
	
	public CodeResult(int code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

}
