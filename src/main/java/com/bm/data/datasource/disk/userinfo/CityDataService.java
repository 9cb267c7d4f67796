/*
 * Source of the city list that UserInfoDiskDataSource.listCities reports.
 */
package com.bm.data.datasource.disk.userinfo;

import com.bm.data.entity.CityEntity;

import java.util.List;

public interface CityDataService {
    List<CityEntity> getCities();
}
