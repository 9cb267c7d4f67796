/*
 * Holds a privilege group for binding: an observable title set through setTitle, plus a plain
 * sub-item list that getSubItems returns as stored.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.IPrivilegeModel;
import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public class PrivilegeListModel implements IPrivilegeModel {
    private RxProperty<String> title;
    /**
     * Stays null until setSubItems runs. The caller's list is kept by reference, so callers must
     * handle null, and later edits to the list show here.
     */
    private List<IPrivilegeSubItemModel> subItems;

    public PrivilegeListModel() {
        title = RxProperty.create();
    }

    @Override
    public RxProperty<String> getTitleProperty() {
        return title;
    }

    @Override
    public List<IPrivilegeSubItemModel> getSubItems() {
        return subItems;
    }

    @Override
    public void setTitle(String value) {
        title.set(value);
    }

    @Override
    public void setSubItems(List<IPrivilegeSubItemModel> subItems) {
        this.subItems = subItems;
    }
}
