/*
 * Converts heart-rate records both ways: toDto copies a HeartRate into a new HeartRateDto, and
 * toEntity copies the same fields back into a new HeartRate, each turning null into null. The
 * untyped map and unmap overrides of BaseTwoWayListMapper cast their argument and delegate to
 * these two, so a round trip yields a new object with equal field values that shares any object
 * references.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.data.entity.HeartRate;
import com.bm.app.model.HeartRateDto;

import org.androidannotations.annotations.EBean;

/**
 * 心率
 */

@EBean
public class HeartRateMapper extends BaseTwoWayListMapper {


    public HeartRateDto toDto(HeartRate entity) {
        HeartRateDto dto = null;
        if (entity == null) {
            dto = null;
        } else {
            dto = new HeartRateDto();
            dto.id = entity.id;
            dto.hrName = entity.hrName;
            dto.hrStart = entity.hrStart;
            dto.hrHowLong = entity.hrHowLong;
            dto.hrRate = entity.hrRate;
            dto.owner = entity.owner;
            dto.hrWeek = entity.hrWeek;
            dto.hrDate = entity.hrDate;
            dto.hrWave = entity.hrWave;
            dto.hrEnd = entity.hrEnd;
            dto.flag = entity.flag;
            dto.soundUrl = entity.soundUrl;
            dto.dataType = entity.dataType;
        }
        return dto;
    }

    /**
     * Must stay the mirror of toDto: a field copied in one direction only is lost after a round
     * trip.
     */
    public HeartRate toEntity(HeartRateDto dto) {
        HeartRate entity = null;
        if (dto == null) {
            entity = null;
        } else {
            entity = new HeartRate();
            entity.id = dto.id;
            entity.hrName = dto.hrName;
            entity.hrStart = dto.hrStart;
            entity.hrHowLong = dto.hrHowLong;
            entity.hrRate = dto.hrRate;
            entity.owner = dto.owner;
            entity.hrWeek = dto.hrWeek;
            entity.hrDate = dto.hrDate;
            entity.hrWave = dto.hrWave;
            entity.hrEnd = dto.hrEnd;
            entity.flag = dto.flag;
            entity.soundUrl = dto.soundUrl;
            entity.dataType = dto.dataType;
        }
        return entity;
    }

    @Override
    public Object map(Object object) {
        // A null passes the cast and maps to null; an argument of any other type throws
        // ClassCastException.
        return toDto((HeartRate) object);
    }

    @Override
    public Object unmap(Object entity) {
        return toEntity((HeartRateDto) entity);
    }

}
