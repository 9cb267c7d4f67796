/*
 * Maps a VipServiceOrder to a ComboDto: the flat fields are copied as they are, and vipsetJson
 * becomes the dto's vipset through a VipsetItemMapper wrapped around subItemMapper. A null order
 * gives null.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.ComboSubItem;
import com.bm.data.entity.VipServiceOrder;
import com.bm.app.model.ComboDto;
import com.bm.app.model.OrderInfo;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * VIP服务项订单
 */
@EBean
public class VipServiceOrderMapper extends BaseListMapper<VipServiceOrder, ComboDto> {

    /**
     * Filled by AndroidAnnotations injection or by VipServiceOrderMapperFactory.init; it is called
     * only when vipsetJson is non-null.
     */
    @Bean(ComboSubItemMapper.class)
    protected Mapper<ComboSubItem, OrderInfo> subItemMapper;

    @Override
    public ComboDto map(VipServiceOrder enity) {
        ComboDto dto;
        if (enity == null) {
            dto = null;
        } else {
            dto = new ComboDto();
            dto.id = enity.id;
            dto.orderNo = enity.orderNo;
            dto.orderTime = enity.orderTime;
            dto.orderPayNo = enity.orderPayNo;
            dto.paid = enity.paid;
            dto.payClass = enity.payClass;
            dto.phone = enity.phone;
            dto.userId = enity.userId;
            dto.username = enity.username;
            dto.age = enity.age;
            dto.city = enity.city;
            dto.sid = enity.sid;
            dto.babyBirthday = enity.babyBirthday;
            dto.price = enity.price;
            dto.serviceName = enity.serviceName;
            dto.imageUrl = enity.imageUrl;
            dto.imageName = enity.imageName;
            dto.hosiptalName = enity.hosiptalName;
            dto.departName = enity.departName;
            dto.vipsetPhone = enity.vipsetPhone;
            // A new VipsetItemMapper is made on each call; it copies vipsetName and maps the
            // vipsetSubitem list with subItemMapper, and a null vipsetJson gives a null vipset.
            dto.vipset = new VipsetItemMapper<>(subItemMapper).map(enity.vipsetJson);
        }

        return dto;
    }
}
