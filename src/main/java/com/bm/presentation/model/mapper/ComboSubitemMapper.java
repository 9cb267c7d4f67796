package com.bm.presentation.model.mapper;

import com.bm.app.model.OrderInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IComboSubItem;
import com.bm.presentation.model.impl.ComboSubitemModel;

import org.androidannotations.annotations.EBean;

/**
 * ComboSubitemMapper 将 {@link OrderInfo} 映射为 {@link IComboSubItem}。
 */
@EBean
public class ComboSubitemMapper extends BaseListMapper<OrderInfo, IComboSubItem> {

    /**
     * Null input maps to null; otherwise each call builds a new ComboSubitemModel.
     */
    @Override
    public IComboSubItem map(OrderInfo value) {
        com.bm.presentation.model.IComboSubItem comboSubitemForOrdinal = null;
        if (value == null) {
            comboSubitemForOrdinal = null;
        } else {
            comboSubitemForOrdinal = new ComboSubitemModel();
            // Name and description are copied unchanged from the OrderInfo fields, with no
            // formatting or conversion.
            comboSubitemForOrdinal.setName(value.subItem);
            comboSubitemForOrdinal.setDescription(value.remark);
        }

        return comboSubitemForOrdinal;
    }

}
