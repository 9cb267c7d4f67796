/*
 * Turns one PrivilegeSubItem into a ShopItem holding its subServiceName, imgName, imgUrl and
 * remark; null maps to null. VipPrivilegeMapper calls mapList on this mapper for a privilege's
 * subItem list.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.PrivilegeSubItem;
import com.bm.app.model.ShopItem;

import org.androidannotations.annotations.EBean;

@EBean
public class PrivilegeSubItemMapper
    extends BaseListMapper<PrivilegeSubItem, ShopItem> {

    @Override
    public ShopItem map(PrivilegeSubItem entity) {
        ShopItem dto;

        if (entity == null) {
            dto = null;
        } else {
            dto = new ShopItem();
            dto.subServiceName = entity.subServiceName;
            dto.imgName = entity.imgName;
            dto.imgUrl = entity.imgUrl;
            dto.remark = entity.remark;
        }

        return dto;
    }

}
