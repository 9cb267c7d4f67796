/*
 * Holds eight observable strings for a user-info view. Each setter pushes its value into one
 * RxProperty and the matching getter returns that same property, so a view that subscribes sees
 * every later change.
 */
package com.bm.presentation.model.impl;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Field names differ from the accessor names, and each getter and setter pair shares one field.
 * Title uses nameText, image phoneText, summary addressText, id emailText, time remarkText, author
 * codeText, content statusText and url typeText.
 */
public class EightStringModel implements com.bm.presentation.model.IUserInfoModel {
    private RxProperty<String> nameText;
    private RxProperty<String> phoneText;
    private RxProperty<String> addressText;
    private RxProperty<String> emailText;
    private RxProperty<String> remarkText;
    private RxProperty<String> codeText;
    private RxProperty<String> statusText;
    private RxProperty<String> typeText;

    /**
     * create() leaves every property with no value set, and nothing here fills in defaults, so a
     * get() before the first setter finds no text.
     */
    public EightStringModel() {
        nameText = RxProperty.create();
        phoneText = RxProperty.create();
        addressText = RxProperty.create();
        emailText = RxProperty.create();
        remarkText = RxProperty.create();
        codeText = RxProperty.create();
        statusText = RxProperty.create();
        typeText = RxProperty.create();
    }

    @Override
    public RxProperty<String> getTitleProperty() {
        return nameText;
    }

    @Override
    public RxProperty<String> getImageProperty() {
        return phoneText;
    }

    @Override
    public RxProperty<String> getSummaryProperty() {
        return addressText;
    }

    /**
     * For example, setId("42") stores into emailText, so getIdProperty().get() then yields "42"
     * and getImageProperty is unaffected.
     */
    @Override
    public RxProperty<String> getIdProperty() {
        return emailText;
    }

    @Override
    public RxProperty<String> getTimeProperty() {
        return remarkText;
    }

    @Override
    public RxProperty<String> getAuthorProperty() {
        return codeText;
    }

    @Override
    public RxProperty<String> getContentProperty() {
        return statusText;
    }

    @Override
    public RxProperty<String> getUrlProperty() {
        return typeText;
    }

    /**
     * Setters replace the value inside the existing property and do not swap in a new property, so
     * subscriptions taken from a getter earlier stay live.
     */
    @Override
    public void setTitle(String value) {
        nameText.set(value);
    }

    @Override
    public void setImage(String value) {
        phoneText.set(value);
    }

    @Override
    public void setSummary(String value) {
        addressText.set(value);
    }

    @Override
    public void setId(String value) {
        emailText.set(value);
    }

    /**
     * setTime accepts any string and checks no format here; every setter in this class passes its
     * value through the same way.
     */
    @Override
    public void setTime(String value) {
        remarkText.set(value);
    }

    @Override
    public void setAuthor(String value) {
        codeText.set(value);
    }

    @Override
    public void setContent(String value) {
        statusText.set(value);
    }

    @Override
    public void setUrl(String value) {
        typeText.set(value);
    }
}
