/*
 * Contract for a department list showing input-field models, with progress toggles and a title
 * getter.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IInputFieldModel;

import java.util.List;

public interface DepartmentListView {
    void showProgress();

    void showDepartments(List<IInputFieldModel> departments);

    void hideProgress();

    void refresh();

    String getTitle();
}
