/*
 * Stateless singleton binding action that casts the widget to TextView and the payload to String,
 * then formats the count through HospitalAdapter.setCountText.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class PeopleCountAction implements Rx.Action {

    private static final PeopleCountAction INSTANCE = new PeopleCountAction();

    private PeopleCountAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object widget, Object payload) {
        HospitalAdapter.setCountText((TextView) widget, (String) payload);
    }
}
