/*
 * Maps a list one element at a time through map, keeping order and size. A null list gives null
 * and an empty list gives an empty one.
 */
package com.bm.common.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 列表转换
 */
public abstract class BaseListMapper<T, R> implements Mapper<T,R> {
    @Override
    public List<R> mapList(List<T> input) {
        List<R> result = null;
        if (null!=input){
            result = new ArrayList<>();
            for (T item : input) {
                R r = map(item);
                result.add(r);
            }
        }
        return result;
    }
}
