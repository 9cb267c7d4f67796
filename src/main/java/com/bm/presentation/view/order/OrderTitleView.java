/*
 * View contract for an order title that can be set directly or refreshed.
 */
package com.bm.presentation.view.order;

public interface OrderTitleView {
    String getText();
    void refreshTitle();
    void setOrderTitle(String title);
}
