/*
 * Bridges the dialog's checked property to its buttons: the dialog subscribes one instance to the
 * property's observable, and each emitted value is cast to Boolean and handed, with the three
 * buttons captured at creation, to UpdateDialog.updateButtons.
 */
package com.bm.ui.util;

import android.widget.Button;

import rx.functions.Action1;

final class ButtonStateAction implements Action1 {

    private final UpdateDialog owner;
    private final Button okButton;
    private final Button cancelButton;
    private final Button ignoreButton;

    private ButtonStateAction(UpdateDialog owner, Button okButton, Button cancelButton, Button ignoreButton) {
        this.owner = owner;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.ignoreButton = ignoreButton;
    }

    public static Action1 newAction(UpdateDialog owner, Button okButton, Button cancelButton, Button ignoreButton) {
        return new ButtonStateAction(owner, okButton, cancelButton, ignoreButton);
    }

    @Override
    public void call(Object isChecked) {
        owner.updateButtons(okButton, cancelButton, ignoreButton, (Boolean) isChecked);
    }
}
