package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

/**
 * Shared stateless Rx.Action that forwards (TextView, String) to
 * AlbumAdapter.setPregnancyWeek. Other argument types throw ClassCastException.
 */
final class TextSetterAction
        implements Rx.Action { // com.ogaclejapan.rx.binding.Rx$Action

    private TextSetterAction() {
    }


    private static final TextSetterAction INSTANCE = new TextSetterAction();

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override // com.ogaclejapan.rx.binding.Rx$Action
    public void call(final Object o, final Object o1) {
        AlbumAdapter.setPregnancyWeek((TextView) o, (String) o1);
    }
}
