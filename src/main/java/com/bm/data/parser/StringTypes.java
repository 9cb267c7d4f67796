/*
 * Supplies BaseParser with Gson types for String values, lists of strings, and the UniResult and
 * ResultMessage wrappers of String.
 */
package com.bm.data.parser;

import java.lang.reflect.Type;

/**
 * 字符串json反序列化泛型。
 * 
 * 
 */
public class StringTypes extends BaseParser<String> {

	@Override
	public Type resultMessageType() {
		return new ResultMessageStringToken().getType();
	}

	@Override
	public Type listType() {
		return new StringListToken().getType();
	}

	@Override
	protected Type entityType() {
		return new StringToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new UniResultStringToken().getType();
	}

}
