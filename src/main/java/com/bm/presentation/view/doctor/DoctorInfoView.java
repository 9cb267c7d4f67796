/*
 * Contract exposing a diagnosis string and the doctor detail model, the latter through getText.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IDoctorDetailModel;

public interface DoctorInfoView {
    String getDiagnosis();

    IDoctorDetailModel getText();

}
