/*
 * Action1 bound to one HealthMetricPresenter: it receives the weight item emitted by loadWeights,
 * casts it to WeightDto and passes it to showWeight for conversion and display.
 */
package com.bm.presentation.contact2;

import com.bm.app.model.WeightDto;

import rx.functions.Action1;

final class WeightConsumer implements Action1 {
    private final HealthMetricPresenter presenter;

    private WeightConsumer(HealthMetricPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HealthMetricPresenter presenter) {
        return new WeightConsumer(presenter);
    }

    @Override
    public void call(Object v) {
        presenter.showWeight((WeightDto) v);
    }
}
