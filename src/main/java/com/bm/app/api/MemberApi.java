package com.bm.app.api;

import com.bm.app.model.WeightDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface MemberApi {
    Observable<UniResult<WeightDto>> getWeights(String fid, Page pageInfo);

    Observable<UniResult<WeightDto>> getWeight(String fid);

    /**
     * Returns a bare WeightDto, unlike getWeight, which wraps it in UniResult.
     */
    Observable<WeightDto> getWeightDetail(String fid);

    Observable<UniResult<Object>> deleteWeight(String fid);

    /**
     * Takes a Weight, while saveWeight takes a WeightDto.
     */
    Observable<UniResult<Object>> saveWeightRecord(Weight newWeight);

    Observable<UniResult<Object>> saveWeight(WeightDto newStatures);
}
