/*
 * RxAction that shows the target view for true and sets it to GONE for false, so a hidden view
 * also gives up its space in the layout.
 */
package com.bm.presentation.Util;

import android.view.View;

import com.ogaclejapan.rx.binding.RxAction;

/**
 * Visibility action
 */
final class VisibilityAction extends RxAction<View, Boolean> {
    public void applyVisibility(View view, Boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(View target, Boolean visible) {
        applyVisibility(target, visible);
    }
}
