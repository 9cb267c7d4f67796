/*
 * Rx mapper that converts a whole emitted List in one call to the stored Mapper's mapList, turning
 * DTOs into view models.
 */
package com.bm.presentation.order;

import java.util.List;

import com.bm.common.mapper.Mapper;

import rx.functions.Func1;

final class DiagnosisModelMapFunc implements Func1 {

	private final Mapper mapper;

	private DiagnosisModelMapFunc(Mapper mapper) {
		this.mapper = mapper;
	}

	public static Func1 create(Mapper mapper) {
		return new DiagnosisModelMapFunc(mapper);
	}

	@Override
	public Object call(Object arg) {
		return this.mapper.mapList((List) arg);
	}
}
