/*
 * WeightBinding that links an IWeightModel to an RxView by calling the activity's bindBone with
 * the ColorMapper captured at creation.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

final class WeightViewBinder implements WeightBinding {
    private final ColorMapper callbacks;

    private WeightViewBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static WeightBinding create(ColorMapper colorMapper) {
        return new WeightViewBinder(colorMapper);
    }

    private static WeightBinding createDirect(ColorMapper colorMapper) {
        return new WeightViewBinder(colorMapper);
    }

    @Override
    public Subscription bindWeight(RxView rxView, IWeightModel iWeightModel) {
        // The Subscription from the activity is handed back unchanged; unsubscribing it is how the
        // caller ends this binding.
        return BluetoothWeightNormalActivity.bindBone(this.callbacks, rxView, iWeightModel);
    }
}
