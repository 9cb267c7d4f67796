/*
 * Positive-button listener for the dialog built in AccountCenterActivity.showUnbindDialog. A press
 * calls the activity's unbindWeixin, which asks WeChatPresenter to unbind; the AlertDialog closes
 * itself after the button press.
 */
package com.bm.ui.account;

import android.content.DialogInterface;

final class UnbindClickListener implements DialogInterface.OnClickListener {

    private final AccountCenterActivity activity;

    private UnbindClickListener(
            AccountCenterActivity activity
    ) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(
            AccountCenterActivity activity
    ) {
        return new UnbindClickListener(activity);
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which
    ) {
        activity.unbindWeixin(dialog, which);
    }

}
