/*
 * A privilege group: a bindable title plus a plain list of sub-items that is set and read whole.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface IPrivilegeModel {

    RxProperty<String> getTitleProperty();
    void setSubItems(List<IPrivilegeSubItemModel> subItems);
    void setTitle(String title);
    List<IPrivilegeSubItemModel> getSubItems();

}
