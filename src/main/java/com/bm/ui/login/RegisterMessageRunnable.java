package com.bm.ui.login;

/**
 * Carries a message into the base setEmail, which shows it as a toast.
 */
class RegisterMessageRunnable implements Runnable {
    final RegisterActivity_ activity;
    final String message;

    RegisterMessageRunnable(RegisterActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.callSuperSetEmail(message);
    }
}
