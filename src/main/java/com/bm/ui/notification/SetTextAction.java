/*
 * Single shared Rx.Action that casts the bound view to TextView and the value to String, then
 * applies them through NotificationSetupActivity.setTextSafely.
 */
package com.bm.ui.notification;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class SetTextAction implements Rx.Action {

    private static final SetTextAction INSTANCE = new SetTextAction();

    private SetTextAction() {
    }

    public static Rx.Action instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object a) {
        TextView tv = (TextView) view;
        NotificationSetupActivity.setTextSafely(tv, (String) a);
    }

}
