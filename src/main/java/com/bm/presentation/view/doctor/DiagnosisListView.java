/*
 * Contract for a diagnosis list exposing count, current page and total pages next to list display
 * and progress.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IDiagnosisModel;

import java.util.List;

public interface DiagnosisListView {
    void showProgress();

    void showDiagnoses(List<IDiagnosisModel> diagnoses);

    void hideProgress();

    int getCount();

    int getPage();

    int getTotalPages();

    void refresh();
}
