/*
 * WeightBinding that ties an IWeightModel to an RxView through the activity's bindBmr, handing
 * over the ColorMapper it was created with.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

final class WeightGraphBinder implements WeightBinding {
    private final ColorMapper callbacks;

    private WeightGraphBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static WeightBinding create(ColorMapper colorMapper) {
        return new WeightGraphBinder(colorMapper);
    }

    private static WeightBinding createDirect(ColorMapper colorMapper) {
        return new WeightGraphBinder(colorMapper);
    }

    @Override
    public Subscription bindWeight(RxView rxView, IWeightModel iWeightModel) {
        // The Subscription comes straight from the activity; the caller keeps it and unsubscribes
        // it to stop the updates.
        return BluetoothWeightNormalActivity.bindBmr(this.callbacks, rxView, iWeightModel);
    }
}
