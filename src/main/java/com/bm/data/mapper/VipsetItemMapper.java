/*
 * Generic mapper, built with new rather than injected, that turns a VipsetItem<T> into a
 * VipsetItem<R>: vipsetName is copied and the vipsetSubitem list goes through the constructor's
 * Mapper via mapList.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.VipsetItem;

public class VipsetItemMapper<T, R> extends BaseListMapper<VipsetItem<T>, VipsetItem<R>> {

    private final Mapper<T, R> mapper;

    public VipsetItemMapper(Mapper<T, R> subMapper) {
        mapper = subMapper;
    }

    @Override
    public VipsetItem<R> map(VipsetItem<T> entity) {
        VipsetItem<R> dto;

        // Null in gives null out, and then the sub-mapper is not called at all.
        if (entity == null) {
            dto = null;
        } else {
            dto = new VipsetItem<>();
            dto.vipsetName = entity.vipsetName;
            dto.vipsetSubitem = mapper.mapList(entity.vipsetSubitem);
        }

        return dto;
    }

}
