/*
 * Stateless Rx.Action that casts its target to CircularProgressView and its value to
 * BluetoothState, then hands both to setProgressStatus on the activity; get always returns the
 * same shared instance, so every caller shares one object.
 */
package com.bm.ui.bluetooth;

import com.bm.ui.bluetooth.weight.BluetoothState;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.ogaclejapan.rx.binding.Rx;

final class ProgressStateBinder implements Rx.Action {
    private static final ProgressStateBinder INSTANCE = new ProgressStateBinder();

    private ProgressStateBinder() {
    }

    public static Rx.Action get() {
        return INSTANCE;
    }

    @Override
    public void call(Object target, Object value) {
        BluetoothWeightNormalActivity.setProgressStatus((CircularProgressView) target, (BluetoothState) value);
    }
}
