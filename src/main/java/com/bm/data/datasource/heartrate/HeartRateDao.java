/*
 * Contract for heart-rate storage per device: paged and latest reads, insertion, and deletion by
 * id.
 */
package com.bm.data.datasource.heartrate;

import com.bm.data.entity.HeartRate;
import com.bm.data.entity.ui.Page;

import java.util.List;

public interface HeartRateDao {
    List<HeartRate> queryPage(String deviceId, Page page);

    boolean insert(HeartRate heartRate);

    boolean deleteById(String id);

    HeartRate queryLatest(String deviceId);

}
