/*
 * Loads a page of hot hospitals and shows them in a DepartmentGridView. load calls
 * listHotHospitals with PAGE_SIZE and keeps only results with code 601. It unwraps and null-checks
 * the data, then maps each entry to IHospitalModel through the injected mapper, and
 * LevelListConsumer hands the list to showList. Errors are only printed by LevelErrorPrinter, and
 * LevelCompleteAction refreshes the view whether the stream completes or fails.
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
import com.bm.presentation.view.doctor.DepartmentGridView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class HospitalLevelListPresenter extends BasePresenter {
    @Bean(HospitalRepository.class)
    protected OrderApi service;

    //IHospitalModel mapper
    @Bean(HospitalConverter.class)
    protected Mapper<HospitalDto, IHospitalModel> model;

    /**
     * Passed as the size argument of listHotHospitals on every load, so each request asks for five
     * hospitals.
     */
    private static final int PAGE_SIZE = 5;

    @Override
    protected void onViewSet(Object view) {
        initView((DepartmentGridView)view);
    }

    protected void initView(DepartmentGridView view) {
        ((DepartmentGridView) this.view).showProgress();
        ((DepartmentGridView) this.view).hideProgress();
    }

/**
 * 将数据转为界面列表并显示
 */
    public void load() {
        Util2.applyAsyncSchedulers(service.listHotHospitals(PAGE_SIZE)
                .filter(LevelSuccessFilter.getInstance())
                .map(LevelDataMapper.getInstance())
                .filter(LevelNonNullFilter.getInstance())
                .map(LevelModelMapper.of(model)))
                .doOnTerminate(LevelCompleteAction.of((DepartmentGridView) view))
                .subscribe(LevelListConsumer.of(this), LevelErrorPrinter.getInstance());
    }

    /**
     * True only for a non-null result whose code is 601. Otherwise the response is dropped and
     * only the terminate refresh runs.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    static Boolean isListNotNull(List data) {
        return data != null;
    }

    // 视图显示渲染
    void showList(List dt) {
        ((DepartmentGridView) view).showDepartments((List) CommonUtils.cast(dt));
    }

}
