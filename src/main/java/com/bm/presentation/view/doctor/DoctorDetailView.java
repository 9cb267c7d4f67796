/*
 * Contract for a doctor screen that shows doctor lists with a refresh flag or a single doctor,
 * exposes department and doctor names, a count and an RxProperty loading flag.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IDoctorDetailModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface DoctorDetailView {
    void showDoctors(List<IDoctorDetailModel> doctors, boolean isRefresh);

    void showDoctor(IDoctorDetailModel doctor);

    int getCount();

    void hideProgress();

    void showMessage(String message);

    RxProperty<Boolean> getLoadingState();

    String getDepartName();

    String getName();

    void refresh();

    void getText();

    void showPosition(int position);
}
