/*
 * Stateless dialog button listener that passes the dialog and the pressed button index to
 * CompleteInfoActivity.dismissWeightDialog. getInstance always returns the one shared instance.
 */
package com.bm.ui.login;

import android.content.DialogInterface;


/**
 * 完善个人信息界面
 *
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    private static final DialogCancelListener INSTANCE = new DialogCancelListener();

    private DialogCancelListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CompleteInfoActivity.dismissWeightDialog(dialog, which);
    }
}
