/*
 * RxAction that installs each bound View.OnClickListener on the target view through applyClick,
 * replacing any listener set before.
 */
package com.bm.presentation.Util;

import android.view.View;

import com.ogaclejapan.rx.binding.RxAction;

/**
 * Inner click listener action.
 */
final class ClickListenerAction extends RxAction<View, View.OnClickListener> {
    public void applyClick(View view, View.OnClickListener clickListener) {
        view.setOnClickListener(clickListener);
    }

    public void call(View target, View.OnClickListener clickListener) {
        applyClick(target, clickListener);
    }
}
