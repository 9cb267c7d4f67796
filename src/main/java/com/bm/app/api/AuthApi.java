package com.bm.app.api;

import com.bm.app.model.AdvertisingDto;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface AuthApi {
    /**
     * Takes no arguments; the advertising comes in a UniResult.
     */
    Observable<UniResult<AdvertisingDto>> getAdvertising();
}
