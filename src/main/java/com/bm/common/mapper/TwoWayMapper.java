package com.bm.common.mapper;

import java.util.List;

/**
 * Title: 双向转换
 */
public interface TwoWayMapper<T, R> extends Mapper<T, R> {
    /**
     * 反向转换
     *
     * @param item 待转换项
     * @return 转换结果
     */
    T unmap(R item);

    /**
     * 反向转换列表
     *
     * @param list 待转换列表
     * @return 转换结果，list 为 null 时返回 null
     */
    List<T> unmapList(List<R> list);
}
