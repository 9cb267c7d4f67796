/*
 * Rx binding action that shows or hides a view from a Boolean, except that the row position
 * captured at creation forces the view to GONE at position 0.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

final class IndexedVisibilityAction implements Rx.Action {
    private final int position;

    private IndexedVisibilityAction(int position) {
        this.position = position;
    }

    public static Rx.Action of(int position) {
        return new IndexedVisibilityAction(position);
    }

    @Override
    public void call(Object view, Object visible) {
        // The arguments are cast without checks, so this must be bound to a View and a Boolean
        // property.
        RxBillAdapter.setVisibilityForPosition(position, (View) view, (Boolean) visible);
    }
}
