/*
 * Dialog button listener that keeps the activity and the EditText it was created with. On click it
 * passes the EditText, the dialog and the pressed button index to CompleteInfoActivity.saveWeight.
 * Instances come from the static create factory, because the constructor is private.
 */
package com.bm.ui.login;

import android.content.DialogInterface;
import android.widget.EditText;


/**
 * 完善个人信息界面
 *
 */
final class InputDialogConfirmListener implements DialogInterface.OnClickListener {
    private final CompleteInfoActivity activity;
    private final EditText edit;

    private InputDialogConfirmListener(CompleteInfoActivity activity, EditText edit) {
        this.activity = activity;
        this.edit = edit;
    }

    public static DialogInterface.OnClickListener create(CompleteInfoActivity activity, EditText edit) {
        return new InputDialogConfirmListener(activity, edit);
    }

    private static DialogInterface.OnClickListener createInternal(CompleteInfoActivity activity, EditText edit) {
        return new InputDialogConfirmListener(activity, edit);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveWeight(edit, dialog, which);
    }
}
