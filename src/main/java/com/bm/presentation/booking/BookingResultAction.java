/*
 * Adapts BookingPresenter.showBookingResult to an RxJava Action1 so the booking subscription can
 * deliver its UniResult to the presenter; any other value type would fail the cast.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class BookingResultAction implements Action1 {

    private final BookingPresenter presenter;

    private BookingResultAction(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.showBookingResult((UniResult) o);
    }

    public static Action1 create(BookingPresenter presenter) {
        return new BookingResultAction(presenter);
    }
}
