package com.bm.presentation.model.mapper;

import com.bm.app.model.AdvertisingDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IOrderItemModel;
import com.bm.presentation.model.impl.UserModel;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderItemConverter extends BaseListMapper<AdvertisingDto, IOrderItemModel> {

    /**
     * Null input gives null. Otherwise a new UserModel, typed as IOrderItemModel, receives the
     * item fields copied one to one.
     */
    @Override
    public IOrderItemModel map2(AdvertisingDto src) {

        if (src == null) {
            return null;
        }

        IOrderItemModel dest = new UserModel();

        dest.setCode(src.code);

        dest.setName(src.name);

        dest.setPrice(src.price);

        dest.setDosage(src.dosage);

        dest.setUnit(src.unit);

        // The source carries quantity and count separately, and each goes to its own setter.
        dest.setQuantity(src.quantity);

        dest.setCount(src.count);

        dest.setFrequency(src.frequency);

        dest.setRoute(src.route);

        return dest;
    }

}
