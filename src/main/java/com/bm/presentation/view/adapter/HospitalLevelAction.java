/*
 * Stateless binding action, shared as one instance, that casts the widget to TextView and the
 * payload to String and shows the level through HospitalAdapter.setOptionalText.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class HospitalLevelAction implements Rx.Action {

    private static final HospitalLevelAction INSTANCE = new HospitalLevelAction();

    private HospitalLevelAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object widget, Object payload) {
        HospitalAdapter.setOptionalText((TextView) widget, (String) payload);
    }
}
