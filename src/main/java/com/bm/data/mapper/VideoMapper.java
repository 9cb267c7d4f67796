/*
 * Maps a Video to a new ServiceItemEntity by copying its ten fields, from count to url, under the
 * same names; null maps to null.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.Video;
import com.bm.app.model.ServiceItemEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class VideoMapper extends BaseListMapper<Video, ServiceItemEntity> {

    @Override
    public ServiceItemEntity map(Video video) {
    	ServiceItemEntity dto;
    	
    	if (video == null) {
    		dto = null;
    	} else {
    		// Values are assigned directly, so any object field is shared by the Video and the
    		// result.
    		dto = new ServiceItemEntity();
    		dto.count = video.count;
    		dto.id = video.id;
    		dto.descripton = video.descripton;
    		dto.e_name = video.e_name;
    		dto.isfree = video.isfree;
    		dto.picture = video.picture;
    		dto.publish_date = video.publish_date;
    		dto.publish_type = video.publish_type;
    		dto.title = video.title;
    		dto.url = video.url;
    	}
        return dto;
    }

}
