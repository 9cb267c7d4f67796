package com.bm.app.api;

import com.bm.app.model.HeartRateDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface ProductApi {
    Observable<UniResult<Object>> saveHeartRate(HeartRateDto tests);

    Observable<UniResult<Object>> deleteHeartRate(String tid);

    /**
     * Returns a bare HeartRateDto, not wrapped in UniResult like the other calls.
     */
    Observable<HeartRateDto> getHeartRate(String familyFile);

    Observable<UniResult<HeartRateDto>> getHeartRates(String id, Page pageInfo);
}
