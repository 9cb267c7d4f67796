package com.bm.presentation.model.mapper;

import com.bm.app.model.ConfigInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IFormFieldModel;
import com.bm.presentation.model.impl.QuadStringModel;

import org.androidannotations.annotations.EBean;

/**
 * Converts a VIP price (ConfigInfo) into a QuadStringModel: the title holds the price id, the
 * content the price, the hint the name and the value the price in whole coins.
 */
@EBean
public class ItemInfoConverter extends BaseListMapper<ConfigInfo, IFormFieldModel> {

    @Override
    public IFormFieldModel map(ConfigInfo item) {
        IFormFieldModel model = null;
        // A null record yields a null model rather than an empty one.
        if (item == null) {
            model = null;
        } else {
            model = new QuadStringModel();
            model.setTitle(item.priceId);
            model.setContent(item.price);
            model.setHint(item.name);
            model.setValue(toIntString(item.price));
        }
        return model;
    }


    private String toIntString(String src) {
        int target = 0;
        try {
            target = (int) (Float.parseFloat(src));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return target + "";
    }

}
