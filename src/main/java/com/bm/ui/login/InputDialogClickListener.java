/*
 * Dialog button listener that keeps the activity and the EditText it was created with. On click it
 * passes the input, the dialog and the pressed button index to CompleteInfoActivity.saveNickname.
 * Instances come from the static create factory, because the constructor is private.
 */
package com.bm.ui.login;

import android.content.DialogInterface;
import android.widget.EditText;


/**
 * 完善个人信息界面
 *
 */
final class InputDialogClickListener implements DialogInterface.OnClickListener {
    private final CompleteInfoActivity activity;
    private final EditText input;

    private InputDialogClickListener(CompleteInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public static DialogInterface.OnClickListener create(CompleteInfoActivity activity, EditText input) {
        return new InputDialogClickListener(activity, input);
    }

    private static DialogInterface.OnClickListener createInternal(CompleteInfoActivity activity, EditText input) {
        return new InputDialogClickListener(activity, input);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveNickname(input, dialog, which);
    }
}
