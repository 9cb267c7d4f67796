/*
 * Loads the hospitals matching the title and subtitle of a DepartmentDetailView and renders them
 * in that view. load sends both strings to listHospitals2 and keeps only results with code 601. It
 * unwraps and null-checks the data, maps entries to IHospitalModel with the injected mapper, and
 * SpecialtyListConsumer passes the list to showList. Errors are only printed, and the view is
 * refreshed when the stream ends either way.
 */
package com.bm.presentation.booking;

import com.bm.app.api.OrderApi;
import com.bm.app.model.HospitalDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.HospitalRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.mapper.HospitalConverter;
import com.bm.presentation.view.doctor.DepartmentDetailView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class HospitalSpecialtyListPresenter extends BasePresenter {
    @Bean(HospitalRepository.class)
    protected OrderApi service;

    //IHospitalModel mapper
    @Bean(HospitalConverter.class)
    protected Mapper<HospitalDto, IHospitalModel> model;

    @Override
    protected void onViewSet(Object view) {
        initView((DepartmentDetailView)view);
    }

    protected void initView(DepartmentDetailView view) {
        ((DepartmentDetailView) this.view).showProgress();
        ((DepartmentDetailView) this.view).hideProgress();
    }

/**
 * 将数据转为界面列表并显示
 */
    public void load() {
        // Title and subtitle are read at the moment load runs, so the view must already be set.
        Util2.applyAsyncSchedulers(service.listHospitals2(
                ((DepartmentDetailView) this.view).getTitle(),
                ((DepartmentDetailView) this.view).getSubtitle())
                .filter(SpecialtySuccessFilter.getInstance())
                .map(SpecialtyDataMapper.getInstance())
                .filter(SpecialtyNonNullFilter.getInstance())
                .map(SpecialtyModelMapper.of(model)))
                .doOnTerminate(SpecialtyCompleteAction.of((DepartmentDetailView) view))
                .subscribe(SpecialtyListConsumer.of(this), SpecialtyErrorPrinter.getInstance());
    }

    /**
     * True only for a non-null result whose code is 601. Any other response ends the stream with
     * just the terminate refresh.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    static Boolean isListNotNull(List data) {
        return data != null;
    }

    //视图显示渲染
    void showList(List dt) {
        ((DepartmentDetailView) view).showDepartments((List) CommonUtils.cast(dt));
    }

}
