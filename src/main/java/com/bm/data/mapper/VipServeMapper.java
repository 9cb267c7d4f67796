/*
 * Maps a VipServe to a new ComboServiceDto by copying each field one to one, including both price
 * and memberPrice and the two quota fields; a null entity gives null.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.VipServe;
import com.bm.app.model.ComboServiceDto;

import org.androidannotations.annotations.EBean;

@EBean
public class VipServeMapper
		extends BaseListMapper<VipServe, ComboServiceDto> {

	@Override
	public ComboServiceDto map(VipServe entity) {
		ComboServiceDto dto;

		if (entity == null) {
			dto = null;
		} else {
			// No field is renamed or converted, so a field added to both classes needs just one
			// more assignment here.
			dto = new ComboServiceDto();
			dto.vipset_id = entity.vipset_id;
			dto.vipsetClass = entity.vipsetClass;
			dto.serveName = entity.serveName;
			dto.places = entity.places;
			dto.quotaPurchased = entity.quotaPurchased;
			dto.quotaSurplus = entity.quotaSurplus;
			dto.price = entity.price;
			dto.memberPrice = entity.memberPrice;
			dto.hospital_name = entity.hospital_name;
			dto.department_name = entity.department_name;
			dto.mh_id = entity.mh_id;
			dto.thumbnail_url = entity.thumbnail_url;
			dto.thumbnail_image = entity.thumbnail_image;
			dto.isSale = entity.isSale;
			dto.creatdatetime = entity.creatdatetime;
			dto.phone = entity.phone;
		}

		return dto;
	}

}
