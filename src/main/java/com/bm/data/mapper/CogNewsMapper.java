/*
 * Converts a CogNews entity into a CogNewsModel, copying the author, content, id, publish time,
 * send_object, summary, title and both URLs. A null entity maps to null.
 */
package com.bm.data.mapper;

import com.bm.app.model.CogNewsModel;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.CogNews;

import org.androidannotations.annotations.EBean;

@EBean
public class CogNewsMapper extends BaseListMapper<CogNews, CogNewsModel> {

    @Override
    public CogNewsModel map(final CogNews entity) {
        if (entity == null) {
            return null;
        }
        final CogNewsModel model = new CogNewsModel();

        model.author = entity.author;
        model.content = entity.content;
        model.id = entity.id;
        model.publishTime = entity.publishTime;
        // Only send_object changes its name, to sendObject, and the other fields keep theirs.
        model.sendObject = entity.send_object;
        model.summary = entity.summary;
        model.title = entity.title;
        model.urlContent = entity.urlContent;
        model.urlImage = entity.urlImage;

        return model;
    }
}
