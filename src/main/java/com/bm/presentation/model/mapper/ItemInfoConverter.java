package com.bm.presentation.model.mapper;

import com.bm.app.model.ConfigInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IFormFieldModel;
import com.bm.presentation.model.impl.QuadStringModel;

import org.androidannotations.annotations.EBean;

/**
 * Converts ConfigInfo into a QuadStringModel, copying title, content, hint and value unchanged.
 */
@EBean
public class ItemInfoConverter extends BaseListMapper<ConfigInfo, IFormFieldModel> {

    @Override
    public IFormFieldModel map2(ConfigInfo item) {
        IFormFieldModel model = null;
        // A null record yields a null model rather than an empty one.
        if (item == null) {
            model = null;
        } else {
            model = new QuadStringModel();
            model.setTitle(item.title);
            model.setContent(item.content);
            model.setHint(item.hint);
            model.setValue(item.value);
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
