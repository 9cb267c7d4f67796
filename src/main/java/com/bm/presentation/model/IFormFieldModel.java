/*
 * One form field whose title, content, hint and value are each a bindable String property with its
 * own setter.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IFormFieldModel {

    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getContentProperty();

    void setContent(String content);

    RxProperty<String> getHintProperty();

    void setHint(String hint);

    RxProperty<String> getValueProperty();

    void setValue(String value);

}
