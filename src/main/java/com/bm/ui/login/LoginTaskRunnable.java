package com.bm.ui.login;

/**
 * When run, calls logout on the given LoginActivity_ instance.
 */
class LoginTaskRunnable implements Runnable {
    final LoginActivity_ activity;

    LoginTaskRunnable(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.logout();
    }
}
