/*
 * Contract for a contact-doctor screen covering the doctor list, selection by position, a count,
 * the chosen doctor's name and phone, a call action and progress.
 */
package com.bm.presentation.view.contactdoctor;

import com.bm.presentation.model.IContactDoctorModel;

import java.util.List;

public interface ContactDoctorView {
    void showDoctors(List<IContactDoctorModel> doctors);

    void getText();

    void selectDoctor(int position);

    void showCount(int size);

    void showMessage(String message);

    String getDoctorName();

    void showPhone(String doctorPhone);

    void callDoctor();

    void hideProgress();

    void refresh();

    void refresh2();
}
