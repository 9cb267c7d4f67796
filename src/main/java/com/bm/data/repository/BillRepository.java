/*
 * Adapts the order data source's bill listing to RecordApi. It builds a parameter map, passes the
 * page number and page size, and maps each emitted result of BillEntity items to BillEntityDto.
 */
package com.bm.data.repository;

import com.bm.app.api.RecordApi;
import com.bm.app.model.BillEntityDto;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.BillEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.BillMapper;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class BillRepository implements RecordApi {


    @Bean(BillMapper.class)
    protected Mapper<BillEntity, BillEntityDto> converter;

    @Override
    public Observable<UniResult<BillEntityDto>> fetchBills(String u_id, Page page) {
        // The raw map holds only u_id, which is also passed as its own argument.
        Map params = new HashMap();
        params.put("u_id", u_id);
        // page.page and page.pageSize are read when the method is called, so a null page throws
        // here before any request is made.
        return DataSourceFactory.orderDataSource().listBills(u_id, params, page.page, page.pageSize)
                .map(new UniResultMapper<>(converter)::map);
    }
}
