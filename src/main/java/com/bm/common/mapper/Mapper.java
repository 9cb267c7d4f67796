/*
 * Converts a T to an R, either one at a time or as a list.
 */
package com.bm.common.mapper;

import java.util.List;

/**
 * Title: 基础转换接口
 */
public interface Mapper<T,R> {

    R map(T input);

    List<R> mapList(List<T> input);

}
