/*
 * View contract that shows a title, a list of order items and a text message.
 */
package com.bm.presentation.view.health;

import com.bm.presentation.model.IOrderItemModel;

import java.util.List;

public interface ContactDoctorListView {
    void getText();
    void showTitle(String title);
    void showRecords(List<IOrderItemModel> items);
    void showMessage(String msg);
}
