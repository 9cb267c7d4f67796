package com.bm.ui.login;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

/**
 * Binding action for the countdown hint: call casts the target to View and the value to Boolean
 * and passes them to setTickVisible, which shows and raises tickHint while counting and hides and
 * clears it otherwise.
 */
final class TickVisibilityAction implements Rx.Action {
    private final RegisterActivity activity;

    private TickVisibilityAction(RegisterActivity activity) {
        this.activity = activity;
    }

    private static Rx.Action createDefault(RegisterActivity activity) {
        return new TickVisibilityAction(activity);
    }

    public static Rx.Action create(RegisterActivity activity) {
        return new TickVisibilityAction(activity);
    }

    @Override
    public void call(final java.lang.Object target, final java.lang.Object value) {
        RegisterActivity.callSetTickVisible(activity, (View) target, (Boolean) value);
    }
}
