/*
 * Contract for a combo screen whose item list is typed List<Object>, while category and service
 * models each have their own position-indexed method.
 */
package com.bm.presentation.view.combo;

import com.bm.presentation.model.IComboServiceCategoryModel;
import com.bm.presentation.model.IComboServiceModel;

import java.util.List;

public interface ComboView {
    /**
     * Items are untyped, so an implementation must cope with whatever element types the caller
     * puts in.
     */
    void showItems(List<Object> items, boolean clearRemaining);

    void showCategory(int position, IComboServiceCategoryModel category);

    void showService(int position, IComboServiceModel service);

    void refresh();

    void getText();
}
