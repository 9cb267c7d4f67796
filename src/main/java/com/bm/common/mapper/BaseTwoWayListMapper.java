/*
 * Adds list forms of both directions on top of element-wise map and unmap, each keeping order and
 * size.
 */
package com.bm.common.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 双向转换基类
 */
public abstract class BaseTwoWayListMapper<T, R> implements TwoWayMapper<T, R> {
    @Override
    public List<R> mapList(List<T> list) {
        // A null list gives null rather than an empty list, in both directions.
        List<R> result = null;
        if (list != null) {
            result = new ArrayList<>();
            for (T item : list) {
                R r = map(item);
                result.add(r);
            }
        }
        return result;
    }

    @Override
    public List<T> unmapList(List<R> list) {
        List<T> result = null;
        if (list != null) {
            result = new ArrayList<>();
            for (R item : list) {
                T t = unmap(item);
                result.add(t);
            }
        }
        return result;
    }
}
