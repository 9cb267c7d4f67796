package com.bm.presentation.model.mapper;

import com.bm.app.model.ComboServiceDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.impl.ComboServiceModel;

import org.androidannotations.annotations.EBean;

/**
 * Converts ComboServiceDto to ComboServiceModel. description and imageUrl are derived; the other
 * fields are copied as they are.
 */
@EBean
public class ComboServiceConverter extends BaseListMapper<ComboServiceDto, IComboServiceModel> {

    @Override
    public IComboServiceModel map2(ComboServiceDto item) {
        IComboServiceModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new ComboServiceModel();
            model.setId(item.id);
            model.setCode(item.code);
            // The description slot receives the combined title and subtitle, not a description
            // field.
            model.setDescription(this.buildTitle(item));
            model.setName(item.name);
            model.setImageUrl(this.buildImageUrl(item));
            model.setPrice(item.price);
            model.setOriginalPrice(item.originalPrice);
            model.setUnit(item.unit);
        }
        return model;
    }

    /**
     * Example: title "Basic" and subtitle "Monthly" give "Basic(Monthly)". A blank subtitle leaves
     * just the title with no parentheses.
     */
    private String buildTitle(ComboServiceDto item) {
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(item.title);
        if (!CommonUtils.isBlank(item.subtitle)) {
            titleBuilder.append("(").append(item.subtitle).append(")");
        }
        return titleBuilder.toString();
    }


    public String buildImageUrl(ComboServiceDto item) {
        StringBuilder imageUrl = new StringBuilder();
        imageUrl.append("http://media.example");
        if (CommonUtils.isNotBlank(item.imageDir)) {
            this.appendPath(imageUrl, item.imageDir);
        }
        if (CommonUtils.isNotBlank(item.imageName)) {
            this.appendPath(imageUrl, item.imageName);
        }
        return imageUrl.toString();
    }


    /**
     * Ensures exactly one slash at each join by dropping one trailing slash and adding a leading
     * slash when missing.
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
