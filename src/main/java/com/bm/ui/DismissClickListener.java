/*
 * Forwards a dialog button click to ShotBaseActivity.onCancelClicked, which dismisses the dialog
 * and runs the activity's onDialogClosed hook. Instances come only from create, because the
 * constructor is private.
 */
package com.bm.ui;

import android.content.DialogInterface;


final class DismissClickListener  implements DialogInterface.OnClickListener {
    private final ShotBaseActivity activity;
    private DismissClickListener(ShotBaseActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ShotBaseActivity activity) {
        return (DialogInterface.OnClickListener) newInstance(activity);
    }

    private static Object newInstance(ShotBaseActivity activity) {
        return new DismissClickListener(activity);
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.onCancelClicked(dialog, which);
    }
}
