package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Like IDiagnosisEntityModel, but uses doctorName, deptName and hospitalName in place of doctor,
 * dept and hospital. It also omits the medicine, advice, follow, status, audit and extra fields.
 */
public interface IDiagnosisModel extends Parcelable {
    RxProperty<String> getIdProperty();

    void setId(String id);

    RxProperty<String> getCodeProperty();

    void setCode(String code);

    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getTypeProperty();

    void setType(String type);

    RxProperty<String> getTimeProperty();

    void setTime(String time);

    RxProperty<String> getDoctorNameProperty();

    void setDoctorName(String doctorName);

    RxProperty<String> getDeptNameProperty();

    void setDeptName(String deptName);

    RxProperty<String> getHospitalNameProperty();

    void setHospitalName(String hospitalName);

    RxProperty<String> getNoteProperty();

    void setNote(String note);

    RxProperty<String> getResultProperty();

    void setResult(String result);

    RxProperty<String> getSymptomProperty();

    void setSymptom(String symptom);

    RxProperty<String> getDiagnosisProperty();

    void setDiagnosis(String diagnosis);

    RxProperty<String> getTreatmentProperty();

    void setTreatment(String treatment);

}
