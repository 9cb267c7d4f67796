/*
 * Does the same conversion as UniResultMapper but for a single data value: code and message are
 * copied, and data goes through the wrapped mapper's map or, in reverse, its unmap.
 */
package com.bm.common.mapper;

import com.bm.data.entity.UniResultSingleData;

/**
 * Title: 单条数据转化
 */
public class UniResultSingleDataMapper<T, R> extends BaseTwoWayListMapper<UniResultSingleData<T>, UniResultSingleData<R>> {
    private final Mapper<T, R> mapper;

    public UniResultSingleDataMapper(Mapper<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public UniResultSingleData<R> map(UniResultSingleData<T> input) {
        UniResultSingleData<R> r = null;
        if (null != input) {
            r = new UniResultSingleData<>();
            r.code = input.code;
            r.message = input.message;
            // Null data is left null instead of being passed to the mapper.
            if (null != input.data) {
                r.data = mapper.map(input.data);
            }
        }
        return r;
    }

    @Override
    public UniResultSingleData<T> unmap(UniResultSingleData<R> item) {
        // unmap needs the wrapped mapper to be a TwoWayMapper; otherwise it throws at once, even
        // for a null item.
        if (!(mapper instanceof TwoWayMapper)) {
            throw new RuntimeException("反转需要内部mapper实现TwoWayMapper");
        }
        UniResultSingleData<T> r = null;
        if (null != item) {
            r = new UniResultSingleData<>();
            r.code = item.code;
            r.message = item.message;
            if (null != item.data) {
                r.data = ((TwoWayMapper<T, R>) mapper).unmap(item.data);
            }
        }
        return r;
    }
}
