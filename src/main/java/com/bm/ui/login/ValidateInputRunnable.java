/*
 * Runnable that, when run, calls fillNicknameInput on the captured CompleteInfoActivity with the
 * captured EditText. Both references are fixed when the static create factory builds it, so the
 * task can be posted now and run later.
 */
package com.bm.ui.login;

import android.widget.EditText;


/**
 * 完善个人信息界面
 *
 */
final class ValidateInputRunnable implements Runnable {
    private final CompleteInfoActivity activity;
    private final EditText input;

    private ValidateInputRunnable(CompleteInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public static Runnable create(CompleteInfoActivity activity, EditText input) {
        return new ValidateInputRunnable(activity, input);
    }

    private static Runnable createInternal(CompleteInfoActivity activity, EditText input) {
        return new ValidateInputRunnable(activity, input);
    }

    @Override
    public void run() {
        activity.fillNicknameInput(input);
    }
}
