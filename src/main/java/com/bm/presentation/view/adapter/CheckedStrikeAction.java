/*
 * A single shared stateless Rx.Action that casts its arguments to TextView and Boolean and passes
 * them to BabyPlanRecordAdapter.setStrikethrough. Other argument types throw ClassCastException.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class CheckedStrikeAction
        implements Rx.Action { // com.ogaclejapan.rx.binding.Rx$Action

    private CheckedStrikeAction() {
    }


    private static final CheckedStrikeAction INSTANCE = new CheckedStrikeAction();

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override // com.ogaclejapan.rx.binding.Rx$Action
    public void call(final Object o, final Object o1) {
        BabyPlanRecordAdapter.setStrikethrough((TextView) o, (Boolean) o1);
    }
}
