/*
 * Holds one combo item for data binding. Eight string fields are RxProperty objects that setters
 * write and getters expose, while three codes and the sub-item list are plain fields. Each setter
 * and its getter share one field, but the interface names differ from the field names: setName and
 * getNameProperty, for example, both use id. toString reads all eight properties and labels them
 * by field name.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IComboModel;
import com.bm.presentation.model.IComboSubItem;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public class ComboItemModel implements IComboModel {
    private RxProperty<String> id;
    private RxProperty<String> name;
    private RxProperty<String> price;
    private RxProperty<String> hid;
    private String codeA;
    private String codeB;
    private String codeC;

    private RxProperty<String> hospitalName;
    private RxProperty<String> departName;
    private RxProperty<String> image;
    private RxProperty<String> phone;
    /**
     * Stays null until setSubItems runs. The list is kept by reference, so later changes the
     * caller makes show through getSubItems.
     */
    private List<IComboSubItem> subItems;

    /**
     * Each observable field starts with NullHelper.nullValue() instead of an empty property, so a
     * get() before any setter returns that value. codeA, codeB, codeC and subItems start as null.
     */
    public ComboItemModel() {
        id = RxProperty.of(NullHelper.nullValue());
        name = RxProperty.of(NullHelper.nullValue());
        price = RxProperty.of(NullHelper.nullValue());
        hid = RxProperty.of(NullHelper.nullValue());

        hospitalName = RxProperty.of(NullHelper.nullValue());
        departName = RxProperty.of(NullHelper.nullValue());
        image = RxProperty.of(NullHelper.nullValue());
        phone = RxProperty.of(NullHelper.nullValue());
    }

    @Override
    public RxProperty<String> getNameProperty() {
        return id;
    }

    @Override
    public RxProperty<String> getDescriptionProperty() {
        return name;
    }

    @Override
    public RxProperty<String> getUnitProperty() {
        return price;
    }

    @Override
    public RxProperty<String> getCountProperty() {
        return hid;
    }

    @Override
    public RxProperty<String> getStatusProperty() {
        return hospitalName;
    }

    @Override
    public RxProperty<String> getTypeProperty() {
        return departName;
    }

    @Override
    public RxProperty<String> getHintProperty() {
        return image;
    }

    /**
     * getCode, getTag and getLabel return plain strings, not properties, so changing them through
     * setCode, setTag or setLabel sends no update to bound views.
     */
    @Override
    public String getCode() {
        return codeA;
    }

    @Override
    public String getTag() {
        return codeB;
    }

    @Override
    public String getLabel() {
        return codeC;
    }

    @Override
    public List<IComboSubItem> getSubItems() {
        return subItems;
    }

    @Override
    public RxProperty<String> getExtraProperty() {
        return phone;
    }

    @Override
    public void setName(String value) {
        id.set(value);
    }

    @Override
    public void setDescription(String value) {
        name.set(value);
    }

    @Override
    public void setUnit(String value) {
        price.set(value);
    }

    @Override
    public void setCount(String value) {
        hid.set(value);
    }

    @Override
    public void setStatus(String value) {
        hospitalName.set(value);
    }

    @Override
    public void setType(String value) {
        departName.set(value);
    }

    @Override
    public void setHint(String value) {
        image.set(value);
    }

    @Override
    public void setExtra(String value) {
        phone.set(value);
    }

    @Override
    public void setCode(String value) {
        codeA = value;
    }

    @Override
    public void setTag(String value) {
        codeB = value;
    }

    @Override
    public void setLabel(String value) {
        codeC = value;
    }

    @Override
    public void setSubItems(List<IComboSubItem> subItems) {
        this.subItems = subItems;
    }

    /**
     * Labels follow field names, not interface names: after setName("A") and setStatus("B") the
     * output contains "id:A" and "hospitalName:B". The codes and sub-items are left out.
     */
    @Override
    public String toString() {
        return String.format("id:%s, name:%s, price:%s, hid:%s, " +
                "hospitalName:%s, departName:%s, image:%s, phone:%s",
                id.get(), name.get(), price.get(), hid.get(),
                hospitalName.get(), departName.get(), image.get(), phone.get());
    }
}
