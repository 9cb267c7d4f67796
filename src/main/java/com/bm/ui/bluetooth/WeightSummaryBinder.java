/*
 * WeightBinding that binds an IWeightModel to an RxView via the activity's bindWeight, handing
 * along the ColorMapper given at creation.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

final class WeightSummaryBinder implements WeightBinding {
    private final ColorMapper callbacks;

    private WeightSummaryBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static WeightBinding create(ColorMapper colorMapper) {
        return new WeightSummaryBinder(colorMapper);
    }

    private static WeightBinding createDirect(ColorMapper colorMapper) {
        return new WeightSummaryBinder(colorMapper);
    }

    @Override
    public Subscription bindWeight(RxView rxView, IWeightModel iWeightModel) {
        // The Subscription comes straight from the activity; the caller keeps it and unsubscribes
        // it to stop the updates.
        return BluetoothWeightNormalActivity.bindWeight(this.callbacks, rxView, iWeightModel);
    }
}
