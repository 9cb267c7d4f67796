/*
 * Declares calls to page, delete and save heart-rate records for an account, and to fetch the
 * latest one.
 */
package com.bm.app.api;

import com.bm.app.model.HeartRateDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface ProductApi {
    Observable<UniResult<HeartRateDto>> pageHeartRates(String accountId, Page page);

    Observable<UniResult<Object>> deleteHeartRate(String id);

    Observable<UniResult<Object>> saveHeartRate(HeartRateDto heartRate);

    /**
     * Emits a bare HeartRateDto, not a UniResult wrapper.
     */
    Observable<HeartRateDto> latestHeartRate(String accountId);
}
