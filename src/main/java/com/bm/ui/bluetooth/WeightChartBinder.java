/*
 * WeightBinding that connects an IWeightModel to an RxView by delegating to the activity's
 * bindVisceralFat, passing the ColorMapper captured at creation.
 */
package com.bm.ui.bluetooth;

import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

final class WeightChartBinder implements WeightBinding {
    private final ColorMapper callbacks;

    private WeightChartBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static WeightBinding create(ColorMapper colorMapper) {
        return new WeightChartBinder(colorMapper);
    }

    private static WeightBinding createDirect(ColorMapper colorMapper) {
        return new WeightChartBinder(colorMapper);
    }

    @Override
    public Subscription bindWeight(RxView rxView, IWeightModel iWeightModel) {
        // The activity's Subscription is returned unchanged, so the caller holds it and can
        // unsubscribe it to end the binding.
        return BluetoothWeightNormalActivity.bindVisceralFat(this.callbacks, rxView, iWeightModel);
    }
}
