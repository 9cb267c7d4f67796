package com.bm.ui.login;

/**
 * When run, calls the base refreshUser of the given LoginActivity_ instance.
 */
class LoginVoidRunnable implements Runnable {
    final LoginActivity_ activity;

    LoginVoidRunnable(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity_.callSuperRefreshUser(activity);
    }
}
