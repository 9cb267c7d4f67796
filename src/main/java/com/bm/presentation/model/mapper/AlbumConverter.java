/*
 * Builds an AlbumModel from an AlbumDto one field at a time, with no value conversion, and returns
 * null for a null DTO. AlbumConverterFactory makes instances of it directly.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.AlbumDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IAlbumModel;
import com.bm.presentation.model.impl.AlbumModel;

import org.androidannotations.annotations.EBean;

@EBean
public class AlbumConverter extends BaseListMapper<AlbumDto, IAlbumModel> {

    @Override
    public IAlbumModel map(AlbumDto item) {
        IAlbumModel model = null;

        if (item == null) {
            model = null;
        } else {
            model = new AlbumModel();
            model.setUserId(item.userId);
            model.setContent(item.photoContent);
            // The photo path and file name stay in separate slots: photoPath goes to directory and
            // photoFilename to imageNames.
            model.setDirectory(item.photoPath);
            model.setImageNames(item.photoFilename);
            model.setDate(item.photoDate);
            model.setCreateTime(item.createDateTime);
            model.setPregnancyWeek(item.gestationalWeeks);
            model.setDefault(item.isDefault);
        }

        return model;
    }

}
