/*
 * RxAction decorator that negates each Boolean before passing it to a wrapped Boolean action. For
 * example, wrapping EnabledAction makes true disable the view.
 */
package com.bm.presentation.Util;

import android.view.View;

import com.ogaclejapan.rx.binding.RxAction;

/**
 * Inverted enabled action
 */
final class InvertedEnabledAction extends RxAction<View, Boolean> {

    final RxAction<View, Boolean> innerAction;

    /**
     * The raw RxAction parameter lets callers pass actions typed for any view subtype, which the
     * field then treats as View.
     */
    InvertedEnabledAction(RxAction action) {
        this.innerAction = action;
    }

    public void applyInverted(View view, Boolean enabled) {
        innerAction.call(view, !enabled);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(View target, Boolean isEnabled) {
        applyInverted(target, isEnabled);
    }
}
