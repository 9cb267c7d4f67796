package com.bm.ui.login;

/**
 * Carries the message and passes it to the base bindEmail when run.
 */
class LoginStringRunnableTwo implements Runnable {
    final LoginActivity_ activity;
    final String message;

    LoginStringRunnableTwo(LoginActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        LoginActivity_.callSuperBindEmail(activity, message);
    }
}
