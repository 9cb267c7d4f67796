/*
 * Turns server response text into typed results with Gson, and leaves the concrete Types to
 * subclasses through the four abstract methods. parseUniResult and parseResultMessage handle two
 * envelope shapes: text that does not start with { becomes a failure result, and a data or objs
 * payload that is not already an array is wrapped into one so it parses as a list. parseList and
 * parseEntity parse the text as given, and any exception yields null.
 */
package com.bm.data.parser;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.util.Util2;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class BaseParser<T> {
	public abstract Type uniResultType();

	public abstract Type resultMessageType();

	public abstract Type listType();

	protected abstract Type entityType();

	/**
	 * Returns null for blank text or for any exception, a code -1 result for text that does not
	 * start with {, and otherwise the envelope parsed by Gson.
	 */
	public UniResult<T> parseUniResult(String json) {
		UniResult<T> result = null;
		if (CommonUtils.isBlank(json))
			return result;
		// Removes the two-character sequence backslash-n, not real newline characters, and then
		// trims.
		json = json.replace("\\n", "").trim();
		Debugger.print("json:" + json);
		Debugger.print("json.startWith({):"+json.startsWith("{"));
		Debugger.print("json.codePointAt(0):"+json.codePointAt(0));
		Debugger.print("{编码:"+"{".codePointAt(0));
		if (!json.startsWith("{")) {
			result = new UniResult<T>();
			result.setCode(-1);
			result.setMessage("操作失败");
			if ("服务器连接错误，请稍候重试".equals(json)) {
				result.setMessage("服务器连接错误，请稍候重试");
			}
			// Text that starts with <, such as HTML, gets the server-content message instead.
			if (json.startsWith("<")) {
				result.setMessage("服务器内容错误");
			}
		} else {
			try {
				JSONObject root = new JSONObject(json);
				if (root.has("data")) {
					String objs = root.getString("data");
					// wrap a single object into an array so it parses as a list
					if (objs!=null&&!objs.startsWith("[")) {
						// Example: {"code":0,"message":"ok","data":{"id":1}} is rebuilt as
						// {"code":0,"message":"ok","data":[{"id":1}]}, and a blank data value
						// becomes []. Fields other than code, message and data are dropped.
						if (!CommonUtils.isBlank(objs))
							objs = "[" + objs + "]";
						else
							objs = "[]";
						StringBuffer sb = new StringBuffer();
						sb.append("{");
						if (root.has("code")) {
							sb.append("\"code\":");
							// getInt throws if code is not numeric, and the catch turns that into
							// a null result.
							sb.append(root.getInt("code") + ",");
						}
						if (root.has("message")) {
							sb.append("\"message\":");
							sb.append(JSONObject.quote(root.getString("message")) + ",");
						}
						sb.append("\"data\":").append(objs);
						json = sb.append("}").toString();
					}
				}
				result = Util2.getGson().fromJson(json, uniResultType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public ResultMessage<T> parseResultMessage(String json) {
		ResultMessage<T> result = null;
		if (CommonUtils.isBlank(json))
			return result;
		// Removes real newline characters and does not trim, so leading whitespace sends the text
		// to the failure branch.
		json=json.replace("\n", "");
		Debugger.print("json:" + json);
		Debugger.print("json.startWith({):"+json.startsWith("{"));
		Debugger.print(json.codePointAt(0)+"");
		Debugger.print("{".codePointAt(0)+"");
		Debugger.print("｛".codePointAt(0)+"");
		if (!json.startsWith("{")) {
			result = new ResultMessage<T>();
			result.setSuccess(false);
			result.setMsg("操作失败");
			if ("服务器连接错误，请稍候重试".equals(json)) {
				result.setMsg("服务器连接错误，请稍候重试");
			}
			if (json.startsWith("<")) {
				result.setMsg("服务器内容错误");
			}
		} else {
			try {
				JSONObject root = new JSONObject(json);
				if (root.has("objs")) {
					String objs = root.getString("objs");
					// wrap a single object into an array so it parses as a list
					if (objs!=null&&!objs.startsWith("[")) {
						if(objs!=null){
						objs="["+objs+"]";
						}
						StringBuffer sb = new StringBuffer();
						sb.append("{");
						if (root.has("success")) {
							sb.append("\"success\":");
							sb.append(root.getBoolean("success") + ",");
						}
						if (root.has("msg")) {
							sb.append("\"msg\":");
							sb.append(JSONObject.quote(root.getString("msg")) + ",");
						}
						if (root.has("attributes")) {
							sb.append("\"attributes\":");
							// attributes is copied unquoted, so it must be object or array text
							// for the rebuilt JSON to parse; otherwise the result is null.
							sb.append(root.getString("attributes") + ",");
						}
						sb.append("\"objs\":").append(objs);
						json = sb.append("}").toString();
					}
				}
				result = Util2.getGson().fromJson(json, resultMessageType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Expects a bare JSON array. Only the exact connection-error text returns null early; other
	 * failures return null through the catch.
	 */
	public ArrayList<T> parseList(String json) {
		ArrayList<T> result = null;
		if ("服务器连接错误，请稍候重试".equals(json)) {
			return result;
		}
		try {
			result = Util2.getGson().fromJson(json, listType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * With no flag, or a false first flag, the entity is parsed from the text of the listUserInfo
	 * field; a true first flag parses json directly. Any flags after the first are ignored.
	 */
	public T parseEntity(String json, Boolean...booleans) {
		T result = null;
		boolean alreadyPacked = false;
		if (booleans != null && booleans.length > 0) {
			alreadyPacked = booleans[0];
		}
		try {
			if (!alreadyPacked) {
				JSONObject root = new JSONObject(json);
				json = root.getString("listUserInfo");
			}
			result = Util2.getGson().fromJson(json, entityType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
