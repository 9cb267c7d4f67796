/*
 * Adapts the news data source to StatApi. It fetches a page of CogNews entities and maps each
 * emitted result to CogNewsModel through a private helper.
 */
package com.bm.data.repository;

import com.bm.app.api.StatApi;
import com.bm.app.model.CogNewsModel;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CogNews;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.CogNewsMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CogNewsRepository implements StatApi {

    @Bean(CogNewsMapper.class)
    protected Mapper<CogNews, CogNewsModel> converter;

    /**
     * The raw UniResult in and out skips generic checks. A new UniResultMapper is built on each
     * emission, so it uses whatever converter is set at that moment.
     */
    private UniResult convertCogNews(UniResult all) {
        return new UniResultMapper<>(converter).map(all);
    }

    @Override
    public Observable<UniResult<CogNewsModel>> fetchCogNews(Page page) {
        // The Page is forwarded whole, and conversion runs only when results are emitted.
        return DataSourceFactory.cogNewsDataSource().cogNews(page)
                .map(this::convertCogNews);
    }
}
