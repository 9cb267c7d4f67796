package com.bm.ui.login;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

/**
 * Binding action for the hint link: call casts the target to TextView and the value to Boolean and
 * passes them to setHintText, which rebuilds the hint so its voice code link is clickable only
 * while sending is allowed.
 */
final class HintTextAction implements Rx.Action {
    private final RegisterActivity activity;

    private HintTextAction(RegisterActivity activity) {
        this.activity = activity;
    }

    private static Rx.Action createDefault(RegisterActivity activity) {
        return new HintTextAction(activity);
    }

    public static Rx.Action create(RegisterActivity activity) {
        return new HintTextAction(activity);
    }

    @Override
    public void call(final java.lang.Object target, final java.lang.Object value) {
        RegisterActivity.callSetHintText(activity, (TextView) target, (Boolean) value);
    }
}
