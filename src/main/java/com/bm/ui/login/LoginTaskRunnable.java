package com.bm.ui.login;

/**
 * When run, calls the base hidePhoto of the given LoginActivity_ instance.
 */
class LoginTaskRunnable implements Runnable {
    final LoginActivity_ activity;

    LoginTaskRunnable(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity_.callSuperHidePhoto(activity);
    }
}
