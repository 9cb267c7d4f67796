/*
 * WeightBinding that links an IWeightModel to an RxView through the activity's bindWater, passing
 * the ColorMapper captured at creation.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

final class WeightModelBinder implements WeightBinding {
    private final ColorMapper callbacks;

    private WeightModelBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static WeightBinding create(ColorMapper colorMapper) {
        return new WeightModelBinder(colorMapper);
    }

    private static WeightBinding createDirect(ColorMapper colorMapper) {
        return new WeightModelBinder(colorMapper);
    }

    @Override
    public Subscription bindWeight(RxView rxView, IWeightModel iWeightModel) {
        // The Subscription from the activity is handed back unchanged; unsubscribing it is how the
        // caller ends this binding.
        return BluetoothWeightNormalActivity.bindWater(this.callbacks, rxView, iWeightModel);
    }
}
