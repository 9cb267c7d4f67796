/*
 * Turns a BabyShare entity into a BabyShareDto by copying the baby's identifiers, picture, name,
 * birthday, sex, height and weight one to one.
 */
package com.bm.data.mapper;

import com.bm.app.model.BabyShareDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.BabyShare;

import org.androidannotations.annotations.EBean;

@EBean
public class BabyShareMapper extends BaseListMapper<BabyShare, BabyShareDto> {

    @Override
    public BabyShareDto map(final BabyShare entity) {
        // Null in gives null out.
        if (entity == null) {
            return null;
        }

        BabyShareDto dto=new BabyShareDto();

        dto.bid = entity.bid;
        dto.uid = entity.uid;
        dto.babyImg = entity.babyImg;
        dto.babyName = entity.babyName;
        dto.babyBirthday = entity.babyBirthday;
        dto.babySex = entity.babySex;
        dto.babyHeight = entity.babyHeight;
        dto.babyWeight = entity.babyWeight;
        // The entity spells this field creatTime, and only the DTO name differs.
        dto.createTime = entity.creatTime;

        return dto;
    }
}
