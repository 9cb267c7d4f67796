/*
 * Backs a service item with ten observable strings. Each setter writes one RxProperty and the
 * getter with the same name returns that same property, so a view bound to a getter sees each
 * later setter call.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.IServiceItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class TenStringModel implements IServiceItemModel {
    /**
     * Field order does not follow interface order: title is firstText, unit secondText, subtitle
     * thirdText, price fourthText, image fifthText, description sixthText, tag seventhText, status
     * eighthText, label ninthText and extra tenthText.
     */
    private RxProperty<String> firstText;
    private RxProperty<String> secondText;
    private RxProperty<String> thirdText;
    private RxProperty<String> fourthText;
    private RxProperty<String> fifthText;
    private RxProperty<String> sixthText;
    private RxProperty<String> seventhText;
    private RxProperty<String> eighthText;
    private RxProperty<String> ninthText;
    private RxProperty<String> tenthText;

    /**
     * Every property starts with no value via create(), and nothing sets defaults, so unset fields
     * have no value when a view first reads them.
     */
    public TenStringModel() {
        firstText = RxProperty.create();
        secondText = RxProperty.create();
        thirdText = RxProperty.create();
        fourthText = RxProperty.create();
        fifthText = RxProperty.create();
        sixthText = RxProperty.create();
        seventhText = RxProperty.create();
        eighthText = RxProperty.create();
        ninthText = RxProperty.create();
        tenthText = RxProperty.create();
    }

    @Override
    public RxProperty<String> getTitleProperty() {
        return firstText;
    }

    @Override
    public RxProperty<String> getSubtitleProperty() {
        return thirdText;
    }

    @Override
    public RxProperty<String> getPriceProperty() {
        return fourthText;
    }

    @Override
    public RxProperty<String> getImageProperty() {
        return fifthText;
    }

    @Override
    public RxProperty<String> getDescriptionProperty() {
        return sixthText;
    }

    /**
     * Unit uses secondText although its getter comes after the others, and setUnit writes that
     * same field, so the pair stays consistent.
     */
    @Override
    public RxProperty<String> getUnitProperty() {
        return secondText;
    }

    @Override
    public RxProperty<String> getTagProperty() {
        return seventhText;
    }

    @Override
    public RxProperty<String> getStatusProperty() {
        return eighthText;
    }

    @Override
    public RxProperty<String> getLabelProperty() {
        return ninthText;
    }

    @Override
    public RxProperty<String> getExtraProperty() {
        return tenthText;
    }

    @Override
    public void setTitle(String value) {
        firstText.set(value);
    }

    @Override
    public void setSubtitle(String value) {
        thirdText.set(value);
    }

    /**
     * The price is stored as text and never parsed, so formatting and currency are up to the
     * caller.
     */
    @Override
    public void setPrice(String value) {
        fourthText.set(value);
    }

    @Override
    public void setImage(String value) {
        fifthText.set(value);
    }

    @Override
    public void setDescription(String value) {
        sixthText.set(value);
    }

    @Override
    public void setUnit(String value) {
        secondText.set(value);
    }

    @Override
    public void setTag(String value) {
        seventhText.set(value);
    }

    @Override
    public void setStatus(String value) {
        eighthText.set(value);
    }

    @Override
    public void setLabel(String value) {
        ninthText.set(value);
    }

    @Override
    public void setExtra(String value) {
        tenthText.set(value);
    }
}
