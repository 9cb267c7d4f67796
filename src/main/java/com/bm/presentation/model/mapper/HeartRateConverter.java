/*
 * Converts heart-rate records both ways between HeartRateDto and HeartRateModel across thirteen
 * fields. toHeartRateModel fills a new model through setters, and toHeartRateEntity reads the
 * values back into a new dto. Null in gives null out in both directions.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.HeartRateDto;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.model.impl.HeartRateModel;

import org.androidannotations.annotations.EBean;

/**
 * Two-way mapper. map and unmap only delegate to the public to* methods, so both names give the
 * same result.
 */
@EBean
public class HeartRateConverter extends BaseTwoWayListMapper<HeartRateDto, IHeartRateModel> {

    @Override
    public IHeartRateModel map(HeartRateDto src) {
        return toHeartRateModel(src);
    }

    @Override
    public HeartRateDto unmap(IHeartRateModel dest) {
        return toHeartRateEntity(dest);
    }

    public IHeartRateModel toHeartRateModel(HeartRateDto src) {
        if (src == null) {
            return null;
        }

        // Each call makes a new model, and the dto is only read.
        IHeartRateModel dest = new HeartRateModel();

        dest.setId(src.id);

        dest.setHrName(src.hrName);

        dest.setHrStart(src.hrStart);

        dest.setHrHowLong(src.hrHowLong);

        dest.setHrRate(src.hrRate);

        dest.setOwner(src.owner);

        dest.setHrWeek(src.hrWeek);

        dest.setHrDate(src.hrDate);

        dest.setHrWave(src.hrWave);

        dest.setHrEnd(src.hrEnd);

        dest.setFlag(src.flag);

        dest.setSoundUrl(src.soundUrl);

        dest.setDataType(src.dataType);

        return dest;
    }

    // 将Model类转换为数据实体类

    public HeartRateDto toHeartRateEntity(IHeartRateModel src) {
        if (src == null) {
            return null;
        }

        // A fresh dto is built, so a round trip through both methods yields a copy, not the
        // original object.
        HeartRateDto dest = new HeartRateDto();

        // id is read with a plain getter, while every other field is an RxProperty whose current
        // value is taken with get(), so each property object must be present on the model.
        dest.id = src.getId();

        dest.hrName = src.getHrName().get();

        dest.hrStart = src.getHrStart().get();

        dest.hrHowLong = src.getHrHowLong().get();

        dest.hrRate = src.getHrRate().get();

        dest.owner = src.getOwner().get();

        dest.hrWeek = src.getHrWeek().get();

        dest.hrDate = src.getHrDate().get();

        dest.hrWave = src.getHrWave().get();

        dest.hrEnd = src.getHrEnd().get();

        dest.flag = src.getFlag().get();

        dest.soundUrl = src.getSoundUrl().get();

        dest.dataType = src.getDataType().get();

        return dest;
    }

}
