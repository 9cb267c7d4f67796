/*
 * Stateless dialog button listener that passes the dialog and the pressed button index to
 * CompleteInfoActivity.dismissNicknameDialog. getInstance always returns the one shared instance.
 */
package com.bm.ui.login;

import android.content.DialogInterface;


/**
 * 完善个人信息界面
 *
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
    private static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CompleteInfoActivity.dismissNicknameDialog(dialog, which);
    }
}
