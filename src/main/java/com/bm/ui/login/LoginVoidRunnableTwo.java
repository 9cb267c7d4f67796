package com.bm.ui.login;

/**
 * When run, calls showAbout on the given LoginActivity_ instance.
 */
class LoginVoidRunnableTwo implements Runnable {
    final LoginActivity_ activity;

    LoginVoidRunnableTwo(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showAbout();
    }
}
