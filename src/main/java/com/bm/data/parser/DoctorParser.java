/*
 * Binds BaseParser to Doctor: each method builds a fresh TypeToken subclass and returns its Type,
 * giving Gson the UniResult, ResultMessage, List and entity types that the base parse methods
 * need.
 */
package com.bm.data.parser;

import com.bm.data.entity.Doctor;

import java.lang.reflect.Type;

public class DoctorParser extends BaseParser<Doctor> {

	@Override
	public Type resultMessageType() {
		return new com.bm.data.parser.DoctorResultMessageType(this)
				.getType();
	}

	@Override
	public Type listType() {
		return new com.bm.data.parser.DoctorListType(this).getType();
	}

	@Override
	protected Type entityType() {
		return new com.bm.data.parser.DoctorEntityType(this).getType();
	}

	@Override
	public Type uniResultType() {
		return new com.bm.data.parser.DoctorUniResultType(this)
				.getType();
	}

}
