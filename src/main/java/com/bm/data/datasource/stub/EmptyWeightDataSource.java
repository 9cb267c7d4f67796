/*
 * Gives IWeightDataSource a null-emitting base in which each method returns Observable.just(null),
 * one null item followed by completion. The class is abstract, so a subclass is needed to create
 * an instance, and that subclass keeps these defaults for whatever it does not override.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.IWeightDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public abstract class EmptyWeightDataSource implements IWeightDataSource {
    @Override
    public Observable<UniResult<Weight>> page(String filter, Page page) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> delete(String id) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> save(Weight data) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Weight>> uniqueWeek(String date) {
        return Observable.just(null);
    }

    /**
     * date is ignored, so first13Week and uniqueWeek return the same result for any date.
     */
    @Override
    public Observable<UniResult<Weight>> first13Week(String date) {
        return Observable.just(null);
    }

    @Override
    public Observable<Weight> latest(String filter) {
        return Observable.just(null);
    }
}
