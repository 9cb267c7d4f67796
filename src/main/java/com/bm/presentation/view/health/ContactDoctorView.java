/*
 * View contract for a searchable, paged doctor list. The caller reads and sets the keyword, sets
 * the page index, and passes each batch of doctors with an isRefresh flag. Single doctors, the
 * empty state, errors, progress and a loading dialog each have their own display method.
 */
package com.bm.presentation.view.health;

import com.bm.presentation.model.IContactDoctorModel;

import java.util.List;

public interface ContactDoctorView {
    void refresh();
    void showProgress();
    void showDoctors(List<IContactDoctorModel> doctorList, boolean isRefresh);
    void showDoctor(IContactDoctorModel doctorModel);
    void showEmpty();
    void setKeyword(String keyword);
    String getKeyword();
    void setPageIndex(int pageIndex);
    void hideLoading();
    void showLoadingDialog();
    void showError(String error);
}
