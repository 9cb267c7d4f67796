/*
 * Single-object server envelope; the no-argument constructor leaves code 0 and data null.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * Server envelope {code, message, data} whose data is one object.
 */
public class UniResultSingleData<T> implements Serializable {
	public int code;

	public String message;

	public T data;

	public UniResultSingleData() {
		super();
	}

	/**
	 * Sets only the message: code stays 0 and data stays null, so a result built this way carries
	 * text and nothing else.
	 */
	public UniResultSingleData(String message) {
		super();
		this.message = message;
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

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
