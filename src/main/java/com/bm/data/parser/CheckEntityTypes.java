/*
 * Supplies BaseParser with the Gson types for CheckEntity and for its UniResult and ResultMessage
 * wrappers.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckEntity;

import java.lang.reflect.Type;

/**
 * CheckEntity数据json反序列化泛型。
 * 
 * 
 */
public class CheckEntityTypes extends BaseParser<CheckEntity> {

	@Override
	protected Type entityType() {
		return new CheckEntityToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new UniResultCheckEntityToken().getType();
	}

	@Override
	public Type resultMessageType() {
		return new ResultMessageCheckEntityToken().getType();
	}

	@Override
	public Type listType() {
		// The list type comes from CheckListType, built with this parser, not from a list token.
		return new CheckListType(this).getType();
	}
}
