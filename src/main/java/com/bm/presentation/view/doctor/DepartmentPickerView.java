/*
 * Contract for a department picker that shows input-field models and toggles progress.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IInputFieldModel;

import java.util.List;

public interface DepartmentPickerView {
    void showProgress();

    void showDepartments(List<IInputFieldModel> departments);

    void hideProgress();

    void refresh();
}
