package com.bm.ui.login;

import com.bm.ui.communication.CountdownTimer;
import com.ogaclejapan.rx.binding.Rx;

/**
 * Binding action that turns countingDown values into timer control: call casts the target to
 * CountdownTimer and the value to Boolean, then hands both with the held activity to
 * toggleCountdown, which starts or resets the timer.
 */
final class CountdownAction implements Rx.Action {
    private final RegisterActivity activity;

    private CountdownAction(RegisterActivity activity) {
        this.activity = activity;
    }

    private static Rx.Action createDefault(RegisterActivity activity) {
        return new CountdownAction(activity);
    }

    public static Rx.Action create(RegisterActivity activity) {
        return new CountdownAction(activity);
    }

    @Override
    public void call(final java.lang.Object target, final java.lang.Object value) {
        RegisterActivity.callToggleCountdown(activity, (CountdownTimer) target, (Boolean) value);
    }
}
