/*
 * Contract for a department detail screen that shows input-field models, exposes a title and
 * subtitle, and toggles progress.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IInputFieldModel;

import java.util.List;

public interface DepartmentDetailView {
    void showDepartments(List<IInputFieldModel> departments);

    String getTitle();

    void hideProgress();

    void showProgress();

    String getSubtitle();

    void refresh();
}
