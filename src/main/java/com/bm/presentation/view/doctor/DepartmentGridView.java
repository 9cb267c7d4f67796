/*
 * Contract for a department grid that shows input-field models and toggles a progress indicator.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IInputFieldModel;

import java.util.List;

public interface DepartmentGridView {
    void showDepartments(List<IInputFieldModel> departments);

    void showProgress();

    void hideProgress();

    void refresh();
}
