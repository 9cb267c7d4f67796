/*
 * Dialog button callback that holds its fragment and passes the dialog and the pressed button to
 * openBindCard. Instances come only from create, via newInstance, and keep no state besides the
 * owner.
 */
package com.bm.ui.main;

import android.content.DialogInterface;

final class DialogClickListener2 implements DialogInterface.OnClickListener {
    private final ContactFragment owner;

    private DialogClickListener2(ContactFragment contactActivity) {
        owner = contactActivity;
    }

    public static DialogInterface.OnClickListener create(ContactFragment contactActivity) {
        return newInstance(contactActivity);
    }

    private static DialogInterface.OnClickListener newInstance(ContactFragment contactActivity) {
        return new DialogClickListener2(contactActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.openBindCard(dialogInterface, i);
    }
}
