/*
 * Declares one rx Observable call that yields advertising entries wrapped in a UniResult.
 */
package com.bm.app.api;

import com.bm.app.model.AdvertisingDto;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface AuthApi {
    Observable<UniResult<AdvertisingDto>> listAdvertising();
}
