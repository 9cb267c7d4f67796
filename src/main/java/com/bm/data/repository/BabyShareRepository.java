/*
 * Adapts the baby-news data source to SearchApi. Listed and committed shares come back as
 * BabyShare entities and are mapped to BabyShareDto. Uploads return their raw Map payload
 * unconverted. The converter only maps one way, so every input is passed to the data source as
 * plain strings or file paths.
 */
package com.bm.data.repository;

import com.bm.app.api.SearchApi;
import com.bm.app.model.BabyShareDto;
import com.bm.callback.ProgressListener;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.common.mapper.UniResultSingleDataMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.BabyShare;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.mapper.BabyShareMapper;

import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class BabyShareRepository implements SearchApi {

    /**
     * A one-way Mapper, so the repository can convert results but has no way to build a BabyShare
     * from a dto.
     */
    @Bean(BabyShareMapper.class)
    protected Mapper<BabyShare, BabyShareDto> converter;

    @Override
    public Observable<UniResult<BabyShareDto>> listBabyShares(String u_id) {
        return DataSourceFactory.babyNewsDataSource().listBabyByID(u_id)
                .map(new UniResultMapper<>(converter)::map);
    }

    @Override
    public Observable<UniResultSingleData<Map>> uploadShareFiles(String[] files, ProgressListener... progress) {
        // The progress varargs become an empty array when the caller passes none, and they are
        // forwarded as they are. The result is not converted.
        return DataSourceFactory.babyNewsDataSource().upload(files, progress);
    }

    @Override
    public Observable<UniResultSingleData<BabyShareDto>> commitShare(String s_id, String u_id, String s_title, String s_content, String s_video, String s_thumb, String s_thumb_x, String s_thumb_y) {
        // All eight strings are passed by position in the same order, so swapping two of them
        // still compiles but sends the wrong fields. The single-data wrapper is mapped with
        // UniResultSingleDataMapper.
        return DataSourceFactory.babyNewsDataSource().commit(s_id, u_id, s_title, s_content, s_video, s_thumb, s_thumb_x, s_thumb_y)
                .map(new UniResultSingleDataMapper<>(converter)::map);
    }
}
