/*
 * Declares heart-rate record calls as RxJava Observables: paged listing, the latest entry,
 * deletion by id and saving a model.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.HeartRate;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface IHeartDataSource extends DontProguard {

    Observable<UniResult<HeartRate>> page(String userId, Page page);

    /**
     * Emits a bare HeartRate, not an envelope.
     */
    Observable<HeartRate> latest(String userId);

    Observable<UniResult<Object>> delete(String id);

    Observable<UniResult<Object>> save(HeartRate model);
}
