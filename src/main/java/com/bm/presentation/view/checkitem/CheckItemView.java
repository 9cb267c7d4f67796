/*
 * Contract for a check-item editing screen that exposes its text, count, selected index and
 * AppStatus items, and accepts added items, messages and navigation calls.
 */
package com.bm.presentation.view.checkitem;

import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.status.AppStatus;

import java.util.List;

public interface CheckItemView {
    void onSubmit();

    void showEmpty();

    String getText();

    void showMessage(String message);

    void submit();

    int getCount();

    int getSelectedIndex();

    List<AppStatus> getItems();

    String joinNames(List<String> names);

    void addItem(ICheckItemModel checkItem);

    void goBack();

    void refresh();
}
