/*
 * RxAction that applies each bound Boolean to a CompoundButton's checked state through
 * applyChecked.
 */
package com.bm.presentation.Util;

import android.widget.CompoundButton;

import com.ogaclejapan.rx.binding.RxAction;

/**
 * Checked action
 */
final class CheckedAction extends RxAction<CompoundButton, Boolean> {
    public void applyChecked(CompoundButton view, Boolean value) {
        view.setChecked(value);
    }

    public void call(CompoundButton target, Boolean checked) {
        applyChecked(target, checked);
    }
}
