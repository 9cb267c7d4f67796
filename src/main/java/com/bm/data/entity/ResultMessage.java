/*
 * Envelope whose success and msg have accessors, while attributes and objs are read as public
 * fields; T is the element type of objs, and both collections stay null unless filled.
 */
package com.bm.data.entity;

import java.util.List;
import java.util.Map;

/**
 * Older server envelope {success, msg, attributes, objs}.
 */
public class ResultMessage<T> {
	public boolean success;

	public String msg;

	public Map<String, Object> attributes;

	public List<T> objs;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
