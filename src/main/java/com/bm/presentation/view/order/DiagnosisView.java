/*
 * View contract for a paged, filterable diagnosis list. The caller reads the type, status, page
 * size and current count, pushes batches with a clear flag and replaces single entries by index. A
 * detail pane can be shown or hidden for the selected position.
 */
package com.bm.presentation.view.order;

import com.bm.presentation.model.IDiagnosisEntityModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface DiagnosisView {
    void refresh();
    String showProgress();
    int getSelectedPosition();
    int getDiagnosisCount();
    void showDiagnoses(List<IDiagnosisEntityModel> diagnoses, boolean clear);
    void updateDiagnosis(int index, IDiagnosisEntityModel model);
    int getDiagnosisType();
    int getDiagnosisStatus();
    int getPageSize();
    void showDetail();
    void hideDetail();
    /**
     * Loading state is exposed as an RxProperty so callers can bind to it and observe its changes.
     */
    RxProperty<Boolean> getLoadingFlag();
}
