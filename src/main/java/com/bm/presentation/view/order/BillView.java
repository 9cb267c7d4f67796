/*
 * View contract for a paged bill list. Bills arrive in batches with a clear flag, and a single
 * entry can be replaced by its index. Loading is shown through method calls and also exposed as an
 * observable RxProperty.
 */
package com.bm.presentation.view.order;

import com.bm.presentation.model.IBillEntityModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface BillView {
    /**
     * The account whose bills are listed.
     */
    String getText();
    int getBillCount();
    void showLoading();
    void showBills(List<IBillEntityModel> lst, boolean clear);
    void updateBill(int index, IBillEntityModel model);
    void refresh();
    void hideLoading();
    RxProperty<Boolean> getLoadingState();
}
