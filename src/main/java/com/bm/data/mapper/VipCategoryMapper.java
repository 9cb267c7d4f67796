/*
 * Copies class_id, creatdatetime, thumbnail_image, thumbnail_url, is_pub and serveName from a
 * VipCategory into a new MemberInfo; a null entity yields null.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.VipCategory;
import com.bm.app.model.MemberInfo;

import org.androidannotations.annotations.EBean;

@EBean
public class VipCategoryMapper extends BaseListMapper<VipCategory, MemberInfo> {

	@Override
	public MemberInfo map(VipCategory entity) {
		MemberInfo dto;

		if (entity == null) {
			dto = null;
		} else {
			dto = new MemberInfo();
			dto.class_id = entity.class_id;
			dto.creatdatetime = entity.creatdatetime;
			dto.thumbnail_image = entity.thumbnail_image;
			dto.thumbnail_url = entity.thumbnail_url;
			dto.is_pub = entity.is_pub;
			dto.serveName = entity.serveName;
		}
		
		return dto;
	}

}
