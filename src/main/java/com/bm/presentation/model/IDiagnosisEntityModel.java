package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Parcelable diagnosis record in which every field, including times, status and codes, is a String
 * property with a setter. The interface itself imposes no format on dates or codes.
 */
public interface IDiagnosisEntityModel extends Parcelable {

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

    RxProperty<String> getDoctorProperty();

    void setDoctor(String doctor);

    RxProperty<String> getDeptProperty();

    void setDept(String dept);

    RxProperty<String> getHospitalProperty();

    void setHospital(String hospital);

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

    RxProperty<String> getMedicineProperty();

    void setMedicine(String medicine);

    RxProperty<String> getAdviceProperty();

    void setAdvice(String advice);

    RxProperty<String> getFollowProperty();

    void setFollow(String follow);

    RxProperty<String> getStatusProperty();

    void setStatus(String status);

    RxProperty<String> getCreateTimeProperty();

    void setCreateTime(String createTime);

    RxProperty<String> getUpdateTimeProperty();

    void setUpdateTime(String updateTime);

    RxProperty<String> getCreatorProperty();

    void setCreator(String creator);

    RxProperty<String> getRemarkProperty();

    void setRemark(String remark);

    RxProperty<String> getExtraProperty();

    void setExtra(String extra);
}
