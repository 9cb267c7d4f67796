/*
 * Builds an AreaInfo from an AreaEntity by copying the identifier, name, relation, parent
 * identifier, level, type and sub-area value straight across.
 */
package com.bm.data.mapper;

import com.bm.app.model.AreaInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.AreaEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class AreaMapper extends BaseListMapper<AreaEntity, AreaInfo> {
    @Override
    public AreaInfo map(final AreaEntity area) {
        final AreaInfo entity = new AreaInfo();
        entity.code = area.ID;
        entity.name = area.e_name;
        entity.remark = area.e_relation;
        entity.parentCode = area.FID;
        entity.level = area.e_level;
        entity.type = area.e_type;
        // The sub-area value is assigned as is, without building a new collection.
        entity.areas = area.sub;

        return entity;
    }
}
