/*
 * Contract for a favorite-doctor screen with the same list, single-doctor, loading and position
 * calls as DoctorDetailView, plus a favorite count.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IDoctorDetailModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface DoctorFavoriteView {
    void showDoctors(List<IDoctorDetailModel> doctors, boolean isRefresh);

    void showDoctor(IDoctorDetailModel doctor);

    int getCount();

    void hideProgress();

    void showMessage(String message);

    RxProperty<Boolean> getLoadingState();

    String getName();

    int getFavoriteCount();

    void refresh();

    void getText();

    void showPosition(int position);
}
