/*
 * Contract for a diagnosis detail screen; getText returns the IDiagnosisModel itself and onSubmit
 * returns a String, alongside time, status and loading-state accessors.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IDiagnosisModel;
import com.ogaclejapan.rx.binding.RxProperty;

public interface DiagnosisDetailView {
    void showDiagnosis(IDiagnosisModel diagnosisModel);

    String getTime();

    String getStatus();

    IDiagnosisModel getText();

    void showPosition(int position);

    void showMessage(String message);

    String getName2();

    RxProperty<Boolean> getLoadingState();

    String onSubmit();

}
