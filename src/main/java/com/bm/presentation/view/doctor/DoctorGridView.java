/*
 * Contract for a doctor grid showing doctor lists or one doctor, with progress toggles, a title, a
 * count and position display.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IDoctorDetailModel;

import java.util.List;

public interface DoctorGridView {
    void showDoctors(List<IDoctorDetailModel> doctors);

    void showDoctor(IDoctorDetailModel doctor);

    void hideProgress();

    void showProgress();

    void showMessage(String message);

    String getTitle();

    int getCount();

    void refresh();

    void showPosition(int position);
}
