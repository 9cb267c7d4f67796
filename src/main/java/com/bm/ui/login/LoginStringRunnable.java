package com.bm.ui.login;

/**
 * Carries the message and passes it to the base showPhoto when run.
 */
class LoginStringRunnable implements Runnable {
    final LoginActivity_ activity;
    final String message;

    LoginStringRunnable(LoginActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        LoginActivity_.callSuperShowPhoto(activity, message);
    }
}
