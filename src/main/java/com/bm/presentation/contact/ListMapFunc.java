/*
 * Converts the raw data list of a response into heart rate models with the Mapper given at
 * creation, through mapList. The list is raw, so no check here confirms that its elements are
 * HeartRateDto.
 */
package com.bm.presentation.contact;

import com.bm.common.mapper.Mapper;
import com.bm.app.model.HeartRateDto;
import com.bm.presentation.model.IHeartRateModel;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1<List, List<IHeartRateModel>> {

    private final Mapper<HeartRateDto, IHeartRateModel> mapper;

    private ListMapFunc(Mapper<HeartRateDto, IHeartRateModel> mapper) {
        this.mapper = mapper;
    }

    public static Func1<List, List<IHeartRateModel>> create(final Mapper<HeartRateDto, IHeartRateModel> mapper) {
        return new ListMapFunc(mapper);
    }

    @Override
    public List<IHeartRateModel> call(List list) {
        return mapper.mapList(list);
    }
}
