/*
 * Stateless shared Rx binding action that casts its arguments to TextView and String and passes
 * them to AccountCenterActivity.updateBindText to label the WeChat binding.
 */
package com.bm.ui.account;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class BindTextAction implements Rx.Action {

    private static final BindTextAction INSTANCE = new BindTextAction();

    private BindTextAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object text) {
        AccountCenterActivity.updateBindText((TextView) view, (String) text);
    }

}
