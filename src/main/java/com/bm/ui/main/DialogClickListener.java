/*
 * Singleton dialog click listener that forwards each click, with its dialog and button index, to
 * ContactFragment.dismissDialog.
 */
package com.bm.ui.main;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
    private static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContactFragment.dismissDialog(dialog, which);
    }
}
