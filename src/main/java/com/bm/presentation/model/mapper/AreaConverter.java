/*
 * Maps one AreaInfo to a new AreaModel and copies code and parentCode as they are. The name goes
 * into two slots, and a null AreaInfo gives null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.AreaInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IAreaModel;
import com.bm.presentation.model.impl.AreaModel;

import org.androidannotations.annotations.EBean;

@EBean
public class AreaConverter extends BaseListMapper<AreaInfo, IAreaModel> {

    @Override
    public IAreaModel map(AreaInfo item) {
        IAreaModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new AreaModel();
            // The list rows show the text, so it is the area's name too.
            model.setCode(item.code);
            model.setName(item.name);
            model.setText(item.name);
            // parentCode is copied unchanged, so the model keeps the same code links between areas
            // as the input has.
            model.setParentCode(item.parentCode);
        }
        return model;
    }

}
