/*
 * Shared binding action that casts the bound view to TextView and the value to Integer, then lets
 * MainActivity.bindUnreadBadge show or hide the badge.
 */
package com.bm.ui.main;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class UnreadCountAction implements Rx.Action {
    private static final UnreadCountAction INSTANCE = new UnreadCountAction();

    private UnreadCountAction() {
    }

    public static Rx.Action get() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object value) {
        MainActivity.bindUnreadBadge((TextView) view, (Integer) value);
    }
}
