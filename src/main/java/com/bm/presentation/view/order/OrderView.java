/*
 * View contract for an order list filtered by status. Orders arrive in batches with an append
 * flag, and a single order can be replaced by its index. Loading is driven through showLoading4
 * and hideLoading5 and also exposed as an observable RxProperty flag.
 */
package com.bm.presentation.view.order;

import com.bm.presentation.model.IOrderEntityModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface OrderView {
    /**
     * The account whose orders are listed.
     */
    String getText();
    void showOrders(List<IOrderEntityModel> orders, boolean append);
    void showLoading4();
    void hideLoading5();
    int getOrderStatus();
    int getOrderCount();
    void updateOrder(int index, IOrderEntityModel order);
    RxProperty<Boolean> getLoadingFlag();
    void refresh();
}
