/*
 * Runnable that calls registerSmsReceiver on the held activity; onViewsReady hands it to
 * CommonUtils.runSilently, so the SMS receiver registration runs inside that helper.
 */
package com.bm.ui.login;

final class RegisterReceiverRunnable implements Runnable {
    private final RegisterActivity activity;

    private RegisterReceiverRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    private static Runnable createDefault(RegisterActivity activity) {
        return new RegisterReceiverRunnable(activity);
    }

    public static Runnable create(RegisterActivity activity) {
        return new RegisterReceiverRunnable(activity);
    }

    @Override
    public void run() {
        activity.registerSmsReceiver();
    }
}
