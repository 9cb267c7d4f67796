package com.bm.presentation.model.mapper;

import com.bm.app.model.AreaInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IAreaModel;
import com.bm.presentation.model.impl.AreaModel;

import org.androidannotations.annotations.EBean;

/**
 * Converts AreaInfo to AreaModel. A null record yields null.
 */
@EBean
public class AreaConverter extends BaseListMapper<AreaInfo, IAreaModel> {

    @Override
    public IAreaModel map2(AreaInfo item) {
        IAreaModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new AreaModel();
            // Field names differ between the sides: code feeds province, name feeds city, and
            // remark feeds text.
            model.setProvince(item.code);
            model.setCity(item.name);
            model.setText(item.remark);
        }
        return model;
    }

}
