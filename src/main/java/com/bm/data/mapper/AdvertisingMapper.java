/*
 * Converts one Advertising entity into a new AdvertisingDto by copying each field by plain
 * assignment, so any object-valued field is shared between the entity and the dto.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.Advertising;
import com.bm.app.model.AdvertisingDto;

import org.androidannotations.annotations.EBean;

@EBean
public class AdvertisingMapper extends BaseListMapper<Advertising, AdvertisingDto> {

    @Override
    public AdvertisingDto map(Advertising advertising) {
        AdvertisingDto dto;

        // Null in gives null out rather than an empty dto, so callers of map must handle a null
        // result.
        if (advertising == null) {
            dto = null;
        } else {
            dto = new AdvertisingDto();
            dto.id = advertising.id;
            dto.attrId = advertising.attrId;
            dto.name = advertising.name;
            dto.image = advertising.image;
            dto.url = advertising.url;
            dto.type = advertising.type;
            dto.createDate = advertising.createDate;
            dto.publishDate = advertising.publishDate;
            dto.issuer = advertising.issuer;
        }

        return dto;
    }

}
