/*
 * Action1 bound to one HealthMetricPresenter: it receives the heart-rate item emitted by
 * loadHeartRates, casts it to HeartRateDto and passes it to showHeartRate for conversion and
 * display.
 */
package com.bm.presentation.contact2;

import com.bm.app.model.HeartRateDto;

import rx.functions.Action1;

final class HeartRateConsumer implements Action1 {
    private final HealthMetricPresenter presenter;

    private HeartRateConsumer(HealthMetricPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HealthMetricPresenter presenter) {
        return new HeartRateConsumer(presenter);
    }

    @Override
    public void call(Object v) {
        presenter.showHeartRate((HeartRateDto) v);
    }
}
