/*
 * Maps an OrderEntity to a new OrderDto by copying its order, doctor, reservation and payment
 * fields under the same names; a null entity returns null.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.OrderEntity;
import com.bm.app.model.OrderDto;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderMapper extends BaseListMapper<OrderEntity, OrderDto> {

	@Override
	public OrderDto map(OrderEntity entity) {
		OrderDto dto = null;
		
		if (entity == null) {
			// Returns the still-null dto at once, so no OrderDto is created for a null entity.
			return dto;
		} else {
			dto = new OrderDto();
			dto.id = entity.id;
			dto.timepartId = entity.timepartId;
			dto.doctorId = entity.doctorId;
			dto.orderName = entity.orderName;
			dto.doctorName = entity.doctorName;
			dto.startTime = entity.startTime;
			dto.endTime = entity.endTime;
			dto.orderDesc = entity.orderDesc;
			dto.orderType = entity.orderType;
			dto.orderStatus = entity.orderStatus;
			dto.price = entity.price;
			dto.payTime = entity.payTime;
			dto.reserveUid = entity.reserveUid;
			dto.reserveUserName = entity.reserveUserName;
			dto.reservePhone = entity.reservePhone;
			dto.createDate = entity.createDate;
			
			// Object fields such as these strings are shared with the entity, not cloned.
			dto.hospitalName = entity.hospitalName;
			dto.doctorPhone = entity.doctorPhone;
		}
		
		return dto;
	}

}
