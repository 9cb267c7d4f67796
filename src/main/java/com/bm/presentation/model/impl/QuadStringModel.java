/*
 * Backs a form field with four observable strings. Each setter writes one RxProperty and the
 * getter of the same name returns it, so bound views follow every change.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.IFormFieldModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class QuadStringModel implements IFormFieldModel {
    private RxProperty<String> firstText;
    private RxProperty<String> secondText;
    private RxProperty<String> thirdText;
    private RxProperty<String> fourthText;

    /**
     * The properties are made with create() and hold no value until set. Title maps to firstText,
     * content to secondText, hint to thirdText and value to fourthText.
     */
    public QuadStringModel() {
        firstText = RxProperty.create();
        secondText = RxProperty.create();
        thirdText = RxProperty.create();
        fourthText = RxProperty.create();
    }

    @Override
    public RxProperty<String> getTitleProperty() {
        return firstText;
    }

    @Override
    public RxProperty<String> getContentProperty() {
        return secondText;
    }

    @Override
    public RxProperty<String> getHintProperty() {
        return thirdText;
    }

    @Override
    public RxProperty<String> getValueProperty() {
        return fourthText;
    }

    @Override
    public void setTitle(String value) {
        firstText.set(value);
    }

    @Override
    public void setContent(String value) {
        secondText.set(value);
    }

    @Override
    public void setHint(String value) {
        thirdText.set(value);
    }

    /**
     * setValue does no parsing or checking and passes the string on to fourthText as given.
     */
    @Override
    public void setValue(String value) {
        fourthText.set(value);
    }
}
