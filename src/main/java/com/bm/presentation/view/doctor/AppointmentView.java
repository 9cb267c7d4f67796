/*
 * Contract for an appointment screen showing one doctor detail and GroupedTimeparts slots; date
 * text, selected slot and loading state are RxProperty holders a presenter can set and observe,
 * while getSelectedDate returns a plain String.
 */
package com.bm.presentation.view.doctor;

import com.bm.data.entity.GroupedTimeparts;
import com.bm.presentation.model.IDoctorDetailModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface AppointmentView {
    void showDoctor(IDoctorDetailModel doctor);

    void showTimeSlots(List<GroupedTimeparts> timeSlots);

    void selectSlot();

    IDoctorDetailModel getDoctor();

    RxProperty<String> getDateText();

    String getSelectedDate();

    RxProperty<Integer> getSelectedSlot();

    RxProperty<Boolean> getLoadingState();

    void showCalendar();

    void confirm();

    void onSubmit();

    void getText();
}
