/*
 * A stateless binding action shared as one instance; it writes a Double into a TextView with one
 * decimal place, for example 56.25 becomes "56.3", by calling the activity's setOneDecimalText.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class OneDecimalTextAction implements Rx.Action<TextView, Double> {

    private static final OneDecimalTextAction INSTANCE = new OneDecimalTextAction();

    private OneDecimalTextAction() {

    }

    public static Rx.Action<TextView, Double> instance() {
        return INSTANCE;
    }

    @Override
    public void call(TextView target, Double value) {
        BluetoothWeightNormalActivity.setOneDecimalText(target, value);
    }
}
