/*
 * One shared instance serves every caller. Each getInstance call replaces the static context that
 * getCities reads through, and getCities reopens and reparses the asset on every call.
 */
package com.bm.presentation.area;

import android.content.Context;

import com.bm.common.io.IoUtils;
import com.bm.data.datasource.disk.userinfo.CityDataService;
import com.bm.data.entity.CityEntity;
import com.bm.data.parser.CityParser;

import java.io.IOException;
import java.util.List;

/**
 * 从assets中的area.json读取地区数据的数据源
 */
public class AssetAreaDataSource implements CityDataService{
    private static CityDataService INSTANCE = new AssetAreaDataSource();
    /**
     * Null until getInstance first runs, so getCities must be called after it.
     */
    private static Context appContext;

    public static CityDataService getInstance(Context context){
        appContext = context;
        return INSTANCE;
    }

    @Override
    public List<CityEntity> getCities() {
        String cityJson;
        List<CityEntity> citieList = null;
        try {
            cityJson = IoUtils.readString(appContext.getAssets().open("area.json"));
            citieList = new CityParser().parseList(cityJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return citieList;
    }
}
