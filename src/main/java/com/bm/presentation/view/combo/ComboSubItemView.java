/*
 * Contract for a combo sub-item screen: sub-item lists with a clearRemaining flag, updates by
 * position, and a selection-count call that returns nothing.
 */
package com.bm.presentation.view.combo;

import com.bm.presentation.model.IComboSubItem;

import java.util.List;

public interface ComboSubItemView {
    void showSubItems(List<IComboSubItem> subItems, boolean clearRemaining);

    void getText();

    void updateSubItem(int position, IComboSubItem subItem);

    void getSelectionCount();

    void refresh();
}
