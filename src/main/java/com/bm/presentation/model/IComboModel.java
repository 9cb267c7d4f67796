/*
 * A combo item with nested sub-items. Name, description, unit, count, status, type, hint and extra
 * are bindable String properties, while code, tag and label are plain strings.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface IComboModel {

    RxProperty<String> getNameProperty();
    /**
     * The sub-item list is set and read whole, with no add or remove method.
     */
    void setSubItems(List<IComboSubItem> subItems);
    void setName(String name);

    RxProperty<String> getDescriptionProperty();
    void setDescription(String description);

    RxProperty<String> getUnitProperty();
    void setUnit(String unit);

    RxProperty<String> getCountProperty();
    void setCount(String count);

    RxProperty<String> getStatusProperty();
    void setStatus(String status);

    RxProperty<String> getTypeProperty();
    void setType(String type);

    RxProperty<String> getHintProperty();
    void setHint(String hint);

    RxProperty<String> getExtraProperty();
    void setExtra(String extra);

    String getCode();
    void setCode(String code);

    String getTag();
    void setTag(String tag);

    String getLabel();
    void setLabel(String label);

    List<IComboSubItem> getSubItems();

}
