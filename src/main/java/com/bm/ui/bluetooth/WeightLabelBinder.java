/*
 * WeightBinding that binds an IWeightModel to an RxView by calling the activity's bindFat with the
 * ColorMapper fixed at creation.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

final class WeightLabelBinder implements WeightBinding {
    private final ColorMapper callbacks;

    private WeightLabelBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static WeightBinding create(ColorMapper colorMapper) {
        return new WeightLabelBinder(colorMapper);
    }

    private static WeightBinding createDirect(ColorMapper colorMapper) {
        return new WeightLabelBinder(colorMapper);
    }

    @Override
    public Subscription bindWeight(RxView rxView, IWeightModel iWeightModel) {
        // The activity's Subscription is returned as is, so the caller can unsubscribe it to end
        // the binding.
        return BluetoothWeightNormalActivity.bindFat(this.callbacks, rxView, iWeightModel);
    }
}
