/*
 * Maps a VipPrivilege to a CategoryInfo whose title is the privilege's serviceName and whose items
 * come from passing its subItem list through the sub-item mapper. A null privilege yields null
 * without touching that mapper.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.PrivilegeSubItem;
import com.bm.data.entity.VipPrivilege;
import com.bm.app.model.CategoryInfo;
import com.bm.app.model.ShopItem;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class VipPrivilegeMapper
    extends BaseListMapper<VipPrivilege, CategoryInfo> {

    /**
     * This field is filled by AndroidAnnotations injection, or by init in
     * VipPrivilegeMapperFactory. map needs it to be set.
     */
    @Bean(PrivilegeSubItemMapper.class)
    protected Mapper<PrivilegeSubItem, ShopItem> subItemMapper;

    @Override
    public CategoryInfo map(VipPrivilege entity) {
        CategoryInfo dto;

        if (entity == null) {
            dto = null;
        } else {
            dto = new CategoryInfo();
            // The one renamed field in this mapping: serviceName becomes title.
            dto.title = entity.serviceName;
            dto.items = subItemMapper.mapList(entity.subItem);
        }

        return dto;
    }

}
