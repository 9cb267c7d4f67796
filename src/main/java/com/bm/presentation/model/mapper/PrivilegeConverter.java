/*
 * Maps CategoryInfo to PrivilegeListModel. It copies the title and turns the category's ShopItem
 * list into sub-item models through subItemConverter. A null category gives null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.CategoryInfo;
import com.bm.app.model.ShopItem;
import com.bm.common.mapper.BaseListMapper;
import com.bm.common.mapper.Mapper;
import com.bm.presentation.model.IPrivilegeModel;
import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.bm.presentation.model.impl.PrivilegeListModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class PrivilegeConverter extends BaseListMapper<CategoryInfo, IPrivilegeModel> {

    /**
     * Injected as PrivilegeSubItemConverter when built as a bean, while PrivilegeConverterFactory
     * assigns it itself. map needs it set before any non-null item.
     */
    @Bean(PrivilegeSubItemConverter.class)
    protected Mapper<ShopItem, IPrivilegeSubItemModel> subItemConverter;


    @Override
    public IPrivilegeModel map(CategoryInfo item) {
        IPrivilegeModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new PrivilegeListModel();
            model.setTitle(item.title);
            model.setSubItems(subItemConverter.mapList(item.items));
        }
        return model;
    }
}
