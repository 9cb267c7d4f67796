/*
 * Stateless shared Rx binding action that casts its arguments to TextView and Boolean and passes
 * them to AccountCenterActivity.updateBindState to label the card binding.
 */
package com.bm.ui.account;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class BindStateAction implements Rx.Action {

    private static final BindStateAction INSTANCE = new BindStateAction();

    private BindStateAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object state) {
        AccountCenterActivity.updateBindState((TextView) view, (Boolean) state);
    }

}
