package com.bm.data.mapper;

import com.bm.app.model.AreaInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.AreaEntity;

import org.androidannotations.annotations.EBean;

/**
 * One-way mapper with no null check, so a null area throws NullPointerException.
 */
@EBean
public class AreaMapper extends BaseListMapper<AreaEntity, AreaInfo> {
    @Override
    public AreaInfo map2(final AreaEntity area) {
        final AreaInfo entity = new AreaInfo();
        // The pairings below do not follow the names. For example, name takes FID and parentCode
        // takes e_level.
        entity.code = area.ID;
        entity.name = area.FID;
        entity.remark = area.e_name;
        entity.parentCode = area.e_level;
        entity.level = area.e_type;
        entity.type = area.e_relation;
        // Shares the same sub list object rather than a copy.
        entity.areas = area.sub;

        return entity;
    }
}
