package com.bm.ui.login;

/**
 * Carries one tick's remaining seconds into the base showCountdownText when run.
 */
class RegisterTickRunnable implements Runnable {
    final RegisterActivity_ activity;
    final long seconds;

    RegisterTickRunnable(RegisterActivity_ activity, long seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        activity.callSuperShowCountdownText(seconds);
    }
}
