/*
 * Adapts a two-argument Rx.Action to BluetoothHeartActivity.onRecordStateChanged by casting the
 * first argument to View and the second to Integer; other types throw ClassCastException.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

final class ViewValueAction implements Rx.Action {

    private final BluetoothHeartActivity owner;

    private ViewValueAction(BluetoothHeartActivity owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static Rx.Action create(BluetoothHeartActivity owner) {
        return new ViewValueAction(owner);
    }

    @Override
    public void call(Object a, Object b) {
        owner.onRecordStateChanged(
                (View) a,
                (Integer) b
        );
    }

}
