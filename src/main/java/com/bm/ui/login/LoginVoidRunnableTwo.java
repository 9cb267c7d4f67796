package com.bm.ui.login;

/**
 * When run, calls the base showUnregisteredDialog of the given LoginActivity_ instance.
 */
class LoginVoidRunnableTwo implements Runnable {
    final LoginActivity_ activity;

    LoginVoidRunnableTwo(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity_.callSuperShowUnregisteredDialog(activity);
    }
}
