/*
 * Turns MemberInfo into a service category model holding the service name, the class id as
 * category code, and an image URL. The URL starts from a fixed media host and joins the non-blank
 * path parts with a slash at each join.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.MemberInfo;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IComboServiceCategoryModel;
import com.bm.presentation.model.impl.ComboServiceCategoryModel;

import org.androidannotations.annotations.EBean;

/**
 * Converts MemberInfo to a service category model. The icon is a URL built from thumbnail_url and
 * thumbnail_image.
 */
@EBean
public class ComboServiceCategoryConverter extends BaseListMapper<MemberInfo, IComboServiceCategoryModel> {

    @Override
    public IComboServiceCategoryModel map(MemberInfo item) {
        IComboServiceCategoryModel model = null;

        if (item == null) {
            model = null;
        } else {
            model = new ComboServiceCategoryModel();
            model.setCategoryName(item.serveName);
            model.setIcon(buildImageUrl(item));
            model.setCategoryCode(item.class_id);
        }

        return model;
    }
    
    /**
     * Reads item without a null check, and map calls it only for non-null items. When both parts
     * are blank, the result is the host alone.
     */
    public String buildImageUrl(MemberInfo item) {
        StringBuilder imageUrl = new StringBuilder();
        imageUrl.append("http://media.example");
        if (CommonUtils.isNotBlank(item.thumbnail_url)) {
            this.appendPath(imageUrl, item.thumbnail_url);
        }
        if (CommonUtils.isNotBlank(item.thumbnail_image)) {
            this.appendPath(imageUrl, item.thumbnail_image);
        }
        return imageUrl.toString();
    }


    /**
     * Removes one trailing slash from the builder and adds a leading slash to name if it lacks
     * one. For example, after "/img/", appending "a.png" gives ".../img/a.png" rather than
     * ".../img//a.png" or ".../imga.png".
     */
    private void appendPath(StringBuilder builder, String name) {
        if (builder.toString().endsWith("/")) {
            builder.delete(builder.length() - 1, builder.length());
        }
        if (!name.startsWith("/")) {
            name = "/" + name;
        }
        builder.append(name);
    }


}
