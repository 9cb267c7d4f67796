/*
 * Subscriber step that writes each received value into the given RxProperty; CogDetailFragment
 * uses it to push the final URL into the property bound to the WebView.
 */
package com.bm.ui.cog;

import com.ogaclejapan.rx.binding.RxProperty;

import rx.functions.Action1;

final class PropertySetter implements Action1<String> {

    private final RxProperty<String> property;

    private PropertySetter(RxProperty<String> property) {
        this.property = property;
    }

    public static Action1<String> create(RxProperty<String> property) {
        return new PropertySetter(property);
    }

    @Override
    public void call(String value) {
        property.set(value);
    }
}
