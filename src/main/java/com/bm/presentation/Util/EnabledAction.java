/*
 * RxAction that applies each bound Boolean to the target view's enabled state through
 * applyEnabled.
 */
package com.bm.presentation.Util;

import android.view.View;

import com.ogaclejapan.rx.binding.RxAction;

/**
 * Enabled action
 */
final class EnabledAction extends RxAction<View, Boolean> {

    public void applyEnabled(View view, Boolean enabled) {
        view.setEnabled(enabled);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(View target, Boolean isEnabled) {
        applyEnabled(target, isEnabled);
    }
}
