/*
 * Converts the raw data list of a weight response into weight models with the Mapper given at
 * creation, through mapList. Because the list is raw, nothing here checks that its elements are
 * WeightDto.
 */
package com.bm.presentation.contact;

import com.bm.common.mapper.Mapper;
import com.bm.app.model.WeightDto;
import com.bm.presentation.model.IWeightModel;

import java.util.List;

import rx.functions.Func1;

final class WeightListMapFunc implements Func1<List, List<IWeightModel>> {

    private final Mapper<WeightDto, IWeightModel> mapper;

    private WeightListMapFunc(Mapper<WeightDto, IWeightModel> mapper) {
        this.mapper = mapper;
    }

    public static Func1<List, List<IWeightModel>> create(final Mapper<WeightDto, IWeightModel> mapper) {
        return new WeightListMapFunc(mapper);
    }

    @Override
    public List<IWeightModel> call(List list) {
        return mapper.mapList(list);
    }
}
