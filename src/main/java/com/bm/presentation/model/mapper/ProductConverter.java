/*
 * Builds one EightStringModel per CogNewsModel and returns it through the IUserInfoModel
 * interface. A null article gives null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.CogNewsModel;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IUserInfoModel;
import com.bm.presentation.model.impl.EightStringModel;

import org.androidannotations.annotations.EBean;

/**
 * Maps CogNewsModel to an EightStringModel exposed as IUserInfoModel, copying the article's fields
 * unchanged.
 */
@EBean
public class ProductConverter extends BaseListMapper<CogNewsModel, IUserInfoModel> {

    @Override
    public IUserInfoModel map(CogNewsModel item) {
        EightStringModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new EightStringModel();
            model.setTitle(item.title);
            model.setSummary(item.summary);
            model.setAuthor(item.author);
            model.setContent(item.content);
            // Three fields change name on the way: publishTime becomes time, urlImage becomes
            // image, and urlContent becomes url. title, summary, author, content and id keep their
            // names.
            model.setTime(item.publishTime);
            model.setImage(item.urlImage);
            model.setUrl(item.urlContent);
            model.setId(item.id);
        }
        return model;
    }
}
