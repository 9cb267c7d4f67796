/*
 * Contract for a hospital screen whose list is typed List<Object>, plus one hospital model getter,
 * messages and progress.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IHospitalModel;

import java.util.List;

public interface HospitalView {
    void showMessage(String message);

    IHospitalModel getHospital();

    void showHospitals(List<Object> hospitals);

    void hideProgress();

    void refresh();

    void getText();

    void showPosition(int position);
}
