/*
 * Forwards a dialog button click to the static CompleteInfoActivity.dismissHeightDialog. The class
 * holds no state, so every caller shares one instance.
 */
package com.bm.ui.login;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    /**
     * Built when the class loads; getInstance always returns this same object.
     */
    private static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CompleteInfoActivity.dismissHeightDialog(dialog, which);
    }
}
