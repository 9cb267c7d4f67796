package com.bm.presentation.model.mapper;

import com.bm.app.model.AdvertisingDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IOrderItemModel;
import com.bm.presentation.model.impl.UserModel;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderItemConverter extends BaseListMapper<AdvertisingDto, IOrderItemModel> {

    /**
     * Null input gives null. Otherwise a new UserModel, typed as IOrderItemModel, receives the
     * advert's id, name, image, url and type.
     */
    @Override
    public IOrderItemModel map(AdvertisingDto src) {

        if (src == null) {
            return null;
        }

        IOrderItemModel dest = new UserModel();

        dest.setCode(src.id);

        dest.setName(src.name);

        dest.setImage(src.image);

        dest.setUrl(src.url);

        // The type arrives as text; anything that is not a number reads as 0.
        dest.setType(CommonUtils.parseIntSafe(src.type));

        return dest;
    }

}
