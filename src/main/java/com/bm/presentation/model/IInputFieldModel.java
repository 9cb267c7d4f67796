/*
 * One input field whose text is a bindable String property.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IInputFieldModel {

    RxProperty<String> getTextProperty();
    void setText(String text);
}
