/*
 * Maps ComboServiceDto to ComboServiceModel, putting several fields into slots with other names.
 * id comes from vipset_id, code from mh_id, the unit from the hospital name, and num from
 * quotaSurplus. price holds memberPrice and originalPrice holds price. A null DTO gives null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.ComboServiceDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.impl.ComboServiceModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ComboServiceConverter extends BaseListMapper<ComboServiceDto, IComboServiceModel> {

    @Override
    public IComboServiceModel map(ComboServiceDto item) {
        IComboServiceModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new ComboServiceModel();
            model.setId(item.vipset_id);
            model.setCode(item.mh_id);
            // The description slot receives the hospital with its department, not a description
            // field.
            model.setDescription(this.buildTitle(item));
            model.setName(item.serveName);
            model.setImageUrl(this.buildImageUrl(item));
            model.setPrice(item.memberPrice);
            model.setOriginalPrice(item.price);
            model.setUnit(item.hospital_name);
            model.setNum(item.quotaSurplus);
        }
        return model;
    }

    /**
     * Example: hospital "A" and department "B" give "A(B)". A blank department leaves just the
     * hospital with no parentheses.
     */
    private String buildTitle(ComboServiceDto item) {
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(item.hospital_name);
        if (!CommonUtils.isBlank(item.department_name)) {
            titleBuilder.append("(").append(item.department_name).append(")");
        }
        return titleBuilder.toString();
    }


    /**
     * Starts from a fixed media host and then adds thumbnail_url and thumbnail_image when they are
     * not blank. For example, "pics" and "x.jpg" give host + "/pics/x.jpg", and both blank leaves
     * the host alone.
     */
    public String buildImageUrl(ComboServiceDto item) {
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
     * Trims at most one trailing slash before appending and prefixes name with a slash if it is
     * missing. Each join therefore has one slash when neither side carries extra ones.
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
