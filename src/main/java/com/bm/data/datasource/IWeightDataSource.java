/*
 * Declares weight-record calls as RxJava Observables: paged and week-based listings, the latest
 * entry, deletion by id and saving.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface IWeightDataSource extends DontProguard {
    Observable<UniResult<Weight>> page(String userId, Page page);

    Observable<UniResult<Weight>> first13Week(String userId);

    Observable<UniResult<Weight>> uniqueWeek(String userId);

    /**
     * Emits a bare Weight, not an envelope.
     */
    Observable<Weight> latest(String userId);

    Observable<UniResult<Object>> delete(String id);

    Observable<UniResult<Object>> save(Weight model);
}
