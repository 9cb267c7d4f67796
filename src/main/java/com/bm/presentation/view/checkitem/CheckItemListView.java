/*
 * Contract for a check-item list screen that receives item lists with a refresh flag and
 * position-indexed item updates.
 */
package com.bm.presentation.view.checkitem;

import com.bm.presentation.model.ICheckItemModel;

import java.util.List;

public interface CheckItemListView {
    void getText();

    void showItems(List<ICheckItemModel> items, boolean isRefresh);

    void refresh();

    void updateItem(int position, ICheckItemModel item);
}
