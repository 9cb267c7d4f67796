/*
 * Maps a ComboSubItem to an OrderInfo, carrying over only the id, subItem and remark. Any other
 * OrderInfo fields stay at their defaults, and null input gives null.
 */
package com.bm.data.mapper;

import com.bm.app.model.OrderInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.ComboSubItem;

import org.androidannotations.annotations.EBean;

@EBean
public class ComboSubItemMapper extends BaseListMapper<ComboSubItem, OrderInfo> {

    @Override
    public OrderInfo map(final ComboSubItem entity) {
        if(entity==null){
            return null;
        }

        final OrderInfo dto=new OrderInfo();
        dto.id=entity.id;
        dto.subItem=entity.subItem;
        dto.remark=entity.remark;

        return dto;
    }
}
