/*
 * Converts ComboDto into ComboItemModel, putting most values into generic slots with other names.
 * It also converts any vipset sub-items through subItemConverter. That mapper is injected when the
 * generated bean is used, and ComboConverterFactory's init assigns it otherwise. A null ComboDto
 * gives null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.ComboDto;
import com.bm.app.model.OrderInfo;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.common.mapper.Mapper;
import com.bm.data.mapper.VipsetItemMapper;
import com.bm.presentation.model.IComboModel;
import com.bm.presentation.model.IComboSubItem;
import com.bm.presentation.model.impl.ComboItemModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Converts ComboDto into ComboItemModel. The hint slot carries an image URL built from imageUrl
 * and imageName.
 */
@EBean
public class ComboSubItemConverter extends BaseListMapper<ComboDto, IComboModel> {

    /**
     * Fed into VipsetItemMapper to convert vipset sub-items. It must be set before map runs.
     */
    @Bean(ComboSubitemMapper.class)    protected Mapper<OrderInfo, IComboSubItem> subItemConverter;


    @Override
    public IComboModel map(ComboDto item) {
        IComboModel model = null;

        if (item == null) {
            model = null;
        } else {
            model = new ComboItemModel();
            model.setHint(this.buildImageUrl(item));
            model.setDescription(item.serviceName);
            // name holds sid, status the hospital name, type the department, unit the price, code
            // the id, tag the order number, and label the order time.
            model.setName(item.sid);
            model.setStatus(item.hosiptalName);
            model.setType(item.departName);
            model.setUnit(item.price);
            model.setCode(item.id);
            model.setTag(item.orderNo);
            model.setLabel(item.orderTime);
            // Sub-items are converted only when both vipset and its sub-item list are present.
            // Otherwise setSubItems is not called and the model keeps its default. A new
            // VipsetItemMapper wraps subItemConverter for each item.
            if (item.vipset != null && item.vipset.vipsetSubitem != null) {
                model.setSubItems(new VipsetItemMapper(subItemConverter).map(item.vipset).vipsetSubitem);
            }
        }

        return model;
    }

    private String buildImageUrl(ComboDto item) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("http://media.example");
        if (CommonUtils.isNotBlank(item.imageUrl)) {
            appendPath(urlBuilder, item.imageUrl);
        }
        if (CommonUtils.isNotBlank(item.imageName)) {
            appendPath(urlBuilder, item.imageName);
        }
        return urlBuilder.toString();
    }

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
