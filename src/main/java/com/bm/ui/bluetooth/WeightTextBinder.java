/*
 * WeightBinding that ties an IWeightModel to an RxView through the activity's bindMuscle, passing
 * the ColorMapper fixed at creation.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

final class WeightTextBinder implements WeightBinding {
    private final ColorMapper callbacks;

    private WeightTextBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static WeightBinding create(ColorMapper colorMapper) {
        return new WeightTextBinder(colorMapper);
    }

    private static WeightBinding createDirect(ColorMapper colorMapper) {
        return new WeightTextBinder(colorMapper);
    }

    @Override
    public Subscription bindWeight(RxView rxView, IWeightModel iWeightModel) {
        // The activity's Subscription is returned as is, so the caller can unsubscribe it to end
        // the binding.
        return BluetoothWeightNormalActivity.bindMuscle(this.callbacks, rxView, iWeightModel);
    }
}
