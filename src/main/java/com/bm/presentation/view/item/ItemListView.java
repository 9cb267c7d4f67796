/*
 * View contract for a list of service items that can be refreshed, updated in place at an index,
 * or given a new batch with a refresh flag.
 */
package com.bm.presentation.view.item;

import com.bm.presentation.model.IServiceItemModel;

import java.util.List;

public interface ItemListView {
    int getItemCount();
    void updateItem(int index, IServiceItemModel model);
    void showItems(List<IServiceItemModel> items, boolean isRefresh);
    void refresh();
    void showProgress();
    void showUpgradeDialog();
}
