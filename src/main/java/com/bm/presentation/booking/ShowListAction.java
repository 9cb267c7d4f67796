/*
 * Final onNext step of loadTimeparts. It holds the AppointmentView itself rather than the
 * presenter, and call casts each emitted value to List and passes it to the view's showTimeSlots.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.AppointmentView;

import java.util.List;

import rx.functions.Action1;

final class ShowListAction implements Action1 {
    private final AppointmentView view;

    private ShowListAction(final AppointmentView view) {
        this.view = view;
    }

    public static Action1 create(final AppointmentView view) {
        return new ShowListAction(view);
    }

    private static Action1 wrap(final AppointmentView view) {
        return new ShowListAction(view);
    }


    @Override
    public void call(final Object p1) {
        this.view.showTimeSlots((List) p1);
    }
}
