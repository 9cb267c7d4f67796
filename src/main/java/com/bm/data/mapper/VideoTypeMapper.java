/*
 * Builds a ProductInfo from a VideoType, reading it through its getters instead of its fields; a
 * null VideoType gives null.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.VideoType;
import com.bm.app.model.ProductInfo;

import org.androidannotations.annotations.EBean;

/**
 * 视频分类
 */
@EBean
public class VideoTypeMapper extends BaseListMapper<VideoType, ProductInfo> {

	@Override
	public ProductInfo map(VideoType entity) {
		ProductInfo dto;

		if (entity == null) {
			dto = null;
		} else {
			dto = new ProductInfo();
			// Getter results are stored as they are, with no conversion or defaulting.
			dto.fid = entity.getFid();
			dto.id = entity.getId();
			dto.level = entity.getLevel();
			dto.name = entity.getName();
			dto.relation = entity.getRelation();
			dto.type = entity.getType();
		}
		
		return dto;
	}

}
