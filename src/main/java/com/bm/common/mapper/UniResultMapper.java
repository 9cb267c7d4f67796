/*
 * Converts a UniResult carrying a list of T into one carrying R by copying code and message and
 * handing the list to the wrapped mapper; unmap does the reverse.
 */
package com.bm.common.mapper;

import com.bm.data.entity.UniResult;

/**
 * Title: UniResult 转化
 */
public class UniResultMapper<T, R> extends BaseTwoWayListMapper<UniResult<T>, UniResult<R>> {
    private final Mapper<T, R> mapper;

    public UniResultMapper(Mapper<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public UniResult<R> map(UniResult<T> input) {
        UniResult<R> r = null;
        if (null != input) {
            r = new UniResult<>();
            r.code = input.code;
            r.message = input.message;
            // A null data list stays null in the result instead of being mapped.
            if (null != input.data) {
                r.data = mapper.mapList(input.data);
            }
        }
        return r;
    }

    @Override
    public UniResult<T> unmap(UniResult<R> item) {
        // This check runs before the null test, so even a null item throws when the wrapped mapper
        // is one-way.
        if (!(mapper instanceof TwoWayMapper)) {
            throw new RuntimeException("反转需要内部mapper实现TwoWayMapper");
        }
        UniResult<T> r = null;
        if (null != item) {
            r = new UniResult<>();
            r.code = item.code;
            r.message = item.message;
            if (null != item.data) {
                r.data = ((TwoWayMapper<T, R>) mapper).unmapList(item.data);
            }
        }
        return r;
    }
}
