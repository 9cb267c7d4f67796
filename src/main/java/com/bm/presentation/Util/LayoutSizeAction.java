/*
 * RxAction that copies a LayoutSize's width and height into the target view's existing
 * LayoutParams and applies them again.
 */
package com.bm.presentation.Util;

import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.rx.binding.RxAction;

/**
 * Layout size action
 */
final class LayoutSizeAction extends RxAction<View, CustomActions.LayoutSize> {
    public void applyLayoutSize(View view, CustomActions.LayoutSize layoutSize) {
        // The view must already have layout params, such as from being inflated into or added to a
        // parent. Those params are changed in place, and setLayoutParams applies them and requests
        // a new layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = layoutSize.width;
        params.height = layoutSize.height;

        view.setLayoutParams(params);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(View target, CustomActions.LayoutSize effect) {
        applyLayoutSize(target, effect);
    }
}
