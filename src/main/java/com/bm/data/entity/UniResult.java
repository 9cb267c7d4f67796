/*
 * List-carrying server envelope; with the no-argument constructor, code is 0 and message and data
 * are null.
 */
package com.bm.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server envelope {code, message, data} whose data is a list.
 */
public class UniResult<T> implements Serializable {
	public int code;

	public String message;

	public List<T> data;

	public UniResult() {
		super();
	}

	public UniResult(int code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	/**
	 * Chains to the two-argument constructor, so code and message are set first; the list is
	 * stored as passed, not copied.
	 */
	public UniResult(int code, String message, List<T> data) {
		this(code, message);
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
