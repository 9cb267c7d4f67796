/*
 * Converts a stored album record into the AlbumDto used by the app. Each field is copied one to
 * one, with the entity's snake_case names renamed to camelCase ones.
 */
package com.bm.data.mapper;

import com.bm.app.model.AlbumDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.Album;

import org.androidannotations.annotations.EBean;

@EBean
public class AlbumMapper extends BaseListMapper<Album, AlbumDto> {

    @Override
    public AlbumDto map(final Album source) {
        // A null record yields null rather than an empty DTO.
        if(source==null){
            return null;
        }

        AlbumDto dto=new AlbumDto();

        dto.userId=source.u_id;
        dto.photoContent=source.photo_content;
        dto.photoPath=source.photo_path;
        dto.photoFilename=source.photo_filename;
        dto.photoDate=source.photo_date;
        dto.createDateTime=source.creatdatetime;
        dto.gestationalWeeks=source.gestational_weeks;
        dto.isDefault=source.is_default;

        return dto;
    }
}
