/*
 * Maps a BillEntity to a BillEntityDto, reading each value through the entity's getters and
 * storing it in the matching public DTO field. A null entity maps to null.
 */
package com.bm.data.mapper;

import com.bm.app.model.BillEntityDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.BillEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class BillMapper extends BaseListMapper<BillEntity, BillEntityDto> {

    @Override
    public BillEntityDto map(final BillEntity entity){

        if (entity == null) {
            return null;
        }

        final BillEntityDto dto = new BillEntityDto();

        // All nine values are assigned directly with no parsing or formatting, so the DTO keeps
        // the entity's representations.
        dto.userId=entity.getUserId();
        dto.productName=entity.getProductName();
        dto.type=entity.getType();
        dto.currency=entity.getCurrency();
        dto.createDate=entity.getCreateDate();
        dto.balance=entity.getBalance();
        dto.fundingSources=entity.getFundingSources();
        dto.orderNumber=entity.getOrderNumber();
        dto.payClass=entity.getPayClass();

        return dto;
    }
}
