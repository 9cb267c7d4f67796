package com.bm.presentation.model.mapper;

import com.bm.app.model.AlbumDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IAlbumModel;
import com.bm.presentation.model.impl.AlbumModel;

import org.androidannotations.annotations.EBean;

/**
 * Copies AlbumDto fields one-to-one into AlbumModel. A null DTO gives null.
 */
@EBean
public class AlbumConverter extends BaseListMapper<AlbumDto, IAlbumModel> {

    @Override
    public IAlbumModel map2(AlbumDto item) {
        IAlbumModel model = null;

        if (item == null) {
            model = null;
        } else {
            model = new AlbumModel();
            model.setTitle(item.title);
            model.setSubtitle(item.subtitle);
            model.setDate(item.date);
            model.setCoverUrl(item.coverUrl);
            model.setSize(item.size);
            model.setCount(item.count);
            model.setOwner(item.owner);
            model.setDescription(item.description);
        }

        return model;
    }

}
