/*
 * Copies mainId, priceId, name and price from a VipPriceKinds into a new ConfigInfo; a null entity
 * yields null, and object fields are shared rather than copied.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.VipPriceKinds;
import com.bm.app.model.ConfigInfo;

import org.androidannotations.annotations.EBean;

@EBean
public class VipPriceKindsMapper extends BaseListMapper<VipPriceKinds, ConfigInfo> {

	@Override
	public ConfigInfo map(VipPriceKinds entity) {
		ConfigInfo dto;

		if (entity == null) {
			dto = null;
		} else {
			dto = new ConfigInfo();
			dto.mainId = entity.mainId;
			dto.priceId = entity.priceId;
			dto.name = entity.name;
			dto.price = entity.price;
		}
		
		return dto;
	}

}
