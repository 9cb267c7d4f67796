/*
 * Loads one doctor by the value of the view's getDiagnosis and copies the record's fields into the
 * view's text holder. loadDoctor chains the request through CheckDataSuccessFunc,
 * ExtractDoctorDataFunc and HasDoctorFieldsFunc, which delegate to the static checks here, and
 * FillFieldsAction passes a surviving entity to fillDoctorFields. Every view access casts the
 * inherited view field to DoctorInfoView.
 */
package com.bm.presentation.booking;

import com.bm.app.api.HealthApi;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.doctor.DoctorInfoView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * 填充Doctor的实体
 */
@EBean
public class DoctorFieldsPresenter extends BasePresenter {


    /**
     * Source of getDoctorInfoById, injected from ContactDoctorRepository by the Bean annotation.
     */
    @Bean(ContactDoctorRepository.class)
    protected HealthApi doctorService;

    @Override
    protected void onViewSet(Object view) {
        // A view that is not a DoctorInfoView fails this cast with ClassCastException.
        attachView((DoctorInfoView) view);
    }

    protected void attachView(DoctorInfoView view) {}

    /**
     * Fetches by the view's diagnosis extra (the doctor's id). A non-601 code or null data ends the stream without calling
     * fillDoctorFields, and errors are only printed.
     */
    public void loadDoctor() {
        Util2.applyAsyncSchedulers(doctorService
                .getDoctorInfoById(((DoctorInfoView) view).getDiagnosis())
                .filter(CheckDataSuccessFunc.getInstance())
                .map(ExtractDoctorDataFunc.getInstance())
                .filter(HasDoctorFieldsFunc.getInstance())
        )
                .subscribe(FillFieldsAction.create(this), StackTracePrintAction.getInstance());
    }


    static Boolean isSuccessData(UniResultSingleData data) {
        return data != null && 601 == data.code;
    }

    static DoctorDetailEntity extractDoctor(UniResultSingleData data) {
        // Called only after isSuccessData has passed, so data is non-null. Data of another type
        // throws ClassCastException, which reaches StackTracePrintAction as the stream's error.
        return (DoctorDetailEntity) data.data;
    }


    static Boolean hasDoctor(DoctorDetailEntity doctor) {
        return doctor != null;
    }

    /**
     * Copies twelve fields onto the view's text holder. doctor is non-null here because hasDoctor
     * has already filtered out nulls.
     */
    void fillDoctorFields(final DoctorDetailEntity doctor) {
        ((DoctorInfoView) view).getText().setDoctorName(doctor.doctorname);
        ((DoctorInfoView) view).getText().setTitle(doctor.technical);
        ((DoctorInfoView) view).getText().setDoctorId(doctor.doctorid);
        ((DoctorInfoView) view).getText().setHospital(doctor.hospitalname);
        ((DoctorInfoView) view).getText().setPayType(doctor.unit);
        ((DoctorInfoView) view).getText().setDept(doctor.deptname);
        ((DoctorInfoView) view).getText().setPhoto(doctor.imageUrl);
        ((DoctorInfoView) view).getText().setIntro(doctor.descr);
        ((DoctorInfoView) view).getText().setWorkTime(doctor.visitingTime);
        ((DoctorInfoView) view).getText().setSpecialty(doctor.goodAt);
        ((DoctorInfoView) view).getText().setPrice(doctor.VirtualMoney);
        ((DoctorInfoView) view).getText().setScore(doctor.score);
    }

}
