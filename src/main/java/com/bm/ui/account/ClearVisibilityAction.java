/*
 * Stateless shared Rx binding action that casts its arguments to ImageView and Boolean and passes
 * them to BindCardActivity.updateClearVisibility, which shows or hides the input's clear button.
 */
package com.bm.ui.account;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.Rx;

final class ClearVisibilityAction implements Rx.Action {

    private static final ClearVisibilityAction INSTANCE = new ClearVisibilityAction();

    private ClearVisibilityAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object button, Object visible) {
        BindCardActivity.updateClearVisibility((ImageView) button, (Boolean) visible);
    }

}
