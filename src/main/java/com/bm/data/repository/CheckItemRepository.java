/*
 * Adapts the check-record data source to FileApi. Listing and single lookups return CheckItem
 * entities and are mapped to FileRecord. Saves and file uploads pass through with no conversion.
 * Every call asks DataSourceFactory for the data source again.
 */
package com.bm.data.repository;

import com.bm.app.api.FileApi;
import com.bm.app.model.FileRecord;
import com.bm.callback.ProgressListener;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.common.mapper.UniResultSingleDataMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.mapper.CheckItemMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CheckItemRepository implements FileApi {

    /**
     * A one-way Mapper, which is why saveCheckItem takes a raw string rather than a FileRecord.
     */
    @Bean(CheckItemMapper.class)
    protected Mapper<CheckItem, FileRecord> converter;

    @Override
    public Observable<UniResult<FileRecord>> listCheckItems(String u_id) {
        // Every CheckItem in each emitted UniResult is handed to UniResultMapper, which wraps the
        // converter.
        return DataSourceFactory.checkRecordDataSource().all(u_id)
                .map(new UniResultMapper<>(converter)::map);
    }

    @Override
    public Observable<UniResultSingleData<FileRecord>> fetchCheckItem(String u_id, int c_cycle) {
        // u_id and c_cycle select a single record, so the single-data wrapper and its mapper are
        // used here.
        return DataSourceFactory.checkRecordDataSource().single(u_id, c_cycle)
                .map(new UniResultSingleDataMapper<>(converter)::map);
    }

    @Override
    public Observable<UniResultSingleData<Object>> saveCheckItem(String u_id, int c_cycle, String dirty) {
        // dirty is forwarded unchanged; this repository neither parses nor checks it.
        return DataSourceFactory.checkRecordDataSource().save(u_id, c_cycle, dirty);
    }

    @Override
    public Observable<UniResult<FileInfo>> uploadCheckFile(String u_id, String[] filePaths, ProgressListener... progress) {
        // The results stay FileInfo entities, unlike the listing calls, which convert to
        // FileRecord. An omitted progress argument arrives as an empty array.
        return DataSourceFactory.checkRecordDataSource().upload(u_id, filePaths, progress);
    }
}
