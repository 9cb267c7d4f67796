/*
 * Forwards checkbox toggles to UpdateDialog.onCheckChanged, which stores the new state in the
 * dialog's checked property and so, through ButtonStateAction, swaps the visible buttons.
 */
package com.bm.ui.util;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final UpdateDialog owner;

    private CheckChangeListener(UpdateDialog owner) {
        this.owner = owner;
    }

    public static CompoundButton.OnCheckedChangeListener newListener(UpdateDialog owner) {
        return new CheckChangeListener(owner);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.onCheckChanged(buttonView, isChecked);
    }
}
