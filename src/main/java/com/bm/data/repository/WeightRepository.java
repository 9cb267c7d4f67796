/*
 * Adapts the weight data source to MemberApi. Paged and weekly queries emit Weight entities in a
 * UniResult and are mapped to WeightDto. The latest-weight query emits a bare entity that is
 * mapped directly. Weights can be saved either as entities or as WeightDto models, which are
 * unmapped first.
 */
package com.bm.data.repository;

import com.bm.app.api.MemberApi;
import com.bm.app.model.WeightDto;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.WeightMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class WeightRepository implements MemberApi {

    /**
     * It works both ways: map for every fetch and unmap for saveWeightModel.
     */
    @Bean(WeightMapper.class)
    protected TwoWayMapper<Weight, WeightDto> weightConverter;

    @Override
    public Observable<UniResult<WeightDto>> fetchWeightPage(String mbr_id, Page page) {
        // page is forwarded whole, and the UniResultMapper wraps the converter held at call time.
        return DataSourceFactory.weightDataSource().page(mbr_id, page)
                .map(new UniResultMapper<>(weightConverter)::map);
    }

    @Override
    public Observable<UniResult<Object>> deleteWeight(String w_id) {
        return DataSourceFactory.weightDataSource().delete(w_id);
    }

    @Override
    public Observable<UniResult<Object>> saveWeight(Weight weight) {
        // The entity goes to the data source unchanged, with no converter involved.
        return DataSourceFactory.weightDataSource().save(weight);
    }

    @Override
    public Observable<UniResult<WeightDto>> fetchUniqueWeek(String mbr_id) {
        // Same mapping path as fetchWeightPage, but only mbr_id selects the data.
        return DataSourceFactory.weightDataSource().uniqueWeek(mbr_id)
                .map(new UniResultMapper<>(weightConverter)::map);
    }

    @Override
    public Observable<UniResult<Object>> saveWeightModel(WeightDto weight) {
        // Unlike saveWeight, this converts first. It does so eagerly, so an unmap failure throws
        // from this call and never reaches the Observable.
        Weight w = weightConverter.unmap(weight);
        return DataSourceFactory.weightDataSource().save(w);
    }

    @Override
    public Observable<WeightDto> fetchLatestWeight(String mbr_id) {
        // latest emits Weight values without a UniResult wrapper, so each one is mapped straight
        // to a WeightDto. The method reference binds the converter held when this method runs.
        return DataSourceFactory.weightDataSource().latest(mbr_id)
                .map(weightConverter::map);
    }
}
