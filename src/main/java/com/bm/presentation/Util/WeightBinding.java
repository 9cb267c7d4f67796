package com.bm.presentation.Util;

import android.widget.TextView;

import com.bm.presentation.model.IWeightModel;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;

/**
 * Weight binding
 */
public interface WeightBinding {
    /**
     * Bind weight to view
     * @param view RxView
     * @param model Weight model
     * @return Subscription
     */
    Subscription bindWeight(RxView<TextView> view, IWeightModel model);
}
