/*
 * Contract for per-device weight records: several list reads, a latest read, insertion, and
 * deletion by id reporting success as a boolean.
 */
package com.bm.data.datasource.weight;

import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;

import java.util.List;

public interface WeightDao {

    List<Weight> queryPage(String deviceId, Page page);

    boolean insert(Weight entity);

    boolean deleteById(String id);

    List<Weight> queryFirst13Weeks(String deviceId);

    List<Weight> queryUniqueWeek(String deviceId);

    Weight queryLatest(String deviceId);

}
