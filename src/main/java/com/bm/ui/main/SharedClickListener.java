/*
 * One shared, stateless dialog callback that passes every click to the static
 * ContactFragment.cancelDialog, so it needs no fragment reference and a single instance serves all
 * dialogs.
 */
package com.bm.ui.main;

import android.content.DialogInterface;

final class SharedClickListener implements DialogInterface.OnClickListener {
    private static final SharedClickListener INSTANCE = new SharedClickListener();

    private SharedClickListener() {
    }

    public static DialogInterface.OnClickListener get() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ContactFragment.cancelDialog(dialogInterface, i);
    }
}
