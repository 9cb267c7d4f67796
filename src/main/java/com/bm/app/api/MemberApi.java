/*
 * Declares calls over weight records keyed by mbr_id: paged fetch, delete, save as Weight or
 * WeightDto, a unique-week fetch and the latest value.
 */
package com.bm.app.api;

import com.bm.app.model.WeightDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface MemberApi {
    Observable<UniResult<WeightDto>> fetchWeightPage(String mbr_id, Page page);

    Observable<UniResult<Object>> deleteWeight(String w_id);

    Observable<UniResult<Object>> saveWeight(Weight weight);

    Observable<UniResult<WeightDto>> fetchUniqueWeek(String mbr_id);

    Observable<UniResult<Object>> saveWeightModel(WeightDto weight);

    /**
     * Unlike the other calls, this one emits a bare WeightDto with no UniResult wrapper.
     */
    Observable<WeightDto> fetchLatestWeight(String mbr_id);
}
