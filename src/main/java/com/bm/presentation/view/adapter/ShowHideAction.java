/*
 * Stateless singleton Rx binding action that shows or hides a View from a Boolean through
 * RxBillAdapter.setVisibility, using GONE for false.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

final class ShowHideAction implements Rx.Action {
    private static final ShowHideAction INSTANCE = new ShowHideAction();

    private ShowHideAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object visible) {
        RxBillAdapter.setVisibility((View) view, (Boolean) visible);
    }
}
