/*
 * Contract for a doctor search screen: doctor lists with a refresh flag, single doctors, an
 * RxProperty loading flag, and name, hospital name and subtitle getters.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IDoctorDetailModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface DoctorSearchView {
    void showDoctors(List<IDoctorDetailModel> doctors, boolean isRefresh);

    void showDoctor(IDoctorDetailModel doctor);

    int getCount();

    void hideProgress();

    void showMessage(String message);

    RxProperty<Boolean> getLoadingState();

    String getName();

    String getHospitalName();

    String getSubtitle();

    void refresh();

    void getText();

    void showPosition(int position);
}
