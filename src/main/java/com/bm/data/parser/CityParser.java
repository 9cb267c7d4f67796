/*
 * Binds BaseParser to CityEntity: each method builds a fresh TypeToken subclass and returns its
 * Type, giving Gson the UniResult, ResultMessage, List and entity types that the base parse
 * methods need.
 */
package com.bm.data.parser;

import com.bm.data.entity.CityEntity;

import java.lang.reflect.Type;

public class CityParser extends BaseParser<CityEntity> {

	@Override
	public Type resultMessageType() {
		return new com.bm.data.parser.CityResultMessageType(this)
				.getType();
	}

	@Override
	public Type listType() {
		return new com.bm.data.parser.CityListType(this).getType();
	}

	@Override
	protected Type entityType() {
		return new com.bm.data.parser.CityEntityType(this).getType();
	}

	@Override
	public Type uniResultType() {
		return new com.bm.data.parser.CityUniResultType(this)
				.getType();
	}

}
