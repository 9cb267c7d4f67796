/*
 * Binds BaseParser to FileInfo: each method builds a fresh TypeToken subclass and returns its
 * Type, giving Gson the UniResult, ResultMessage, List and entity types that the base parse
 * methods need.
 */
package com.bm.data.parser;

import com.bm.data.entity.FileInfo;

import java.lang.reflect.Type;

public class FileInfoParser extends BaseParser<FileInfo> {

	@Override
	public Type resultMessageType() {
		return new com.bm.data.parser.FileInfoResultMessageType(this)
				.getType();
	}

	@Override
	public Type listType() {
		return new com.bm.data.parser.FileInfoListType(this).getType();
	}

	@Override
	protected Type entityType() {
		return new com.bm.data.parser.FileInfoEntityType(this).getType();
	}

	@Override
	public Type uniResultType() {
		return new com.bm.data.parser.FileInfoUniResultType(this)
				.getType();
	}

}
