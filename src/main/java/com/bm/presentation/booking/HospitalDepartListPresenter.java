/*
 * Loads the departments of the hospital shown in a HospitalView and lists them below that
 * hospital. load reads the hospital's code and name from the view, so the view must be set first.
 * The response then passes through SuccessResultFilter, ResultDataMapper, NonNullListFilter2 and
 * ModelMapper2, and ListResultConsumer calls showList. Errors are only printed, and
 * ViewRefreshAction refreshes the view when the stream completes or fails.
 */
package com.bm.presentation.booking;

import com.bm.app.api.OrderApi;
import com.bm.app.model.ReportInfo;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.HospitalRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.mapper.HospitalDepartConverter;
import com.bm.presentation.view.doctor.HospitalView;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class HospitalDepartListPresenter extends BasePresenter {
    @Bean(HospitalRepository.class)
    protected OrderApi service;

    //mapper
    @Bean(HospitalDepartConverter.class)
    protected Mapper<ReportInfo, IHospitalDepartModel> model;

    @Override
    protected void onViewSet(Object view) {
        initView((HospitalView)view);
    }

    protected void initView(HospitalView view) {
        ((HospitalView) this.view).getText();
        ((HospitalView) this.view).hideProgress();
    }

/**
 * 将数据转为界面列表并显示
 */
    public void load() {
        // Util2.applyAsyncSchedulers wraps only the request and its filter and map steps. When a
        // result is dropped, showList is not called, but the terminate refresh still runs.
        Util2.applyAsyncSchedulers(service.listHospitalDeparts2(
                (String) ((HospitalView) this.view).getHospital().getCodeProperty().get(),
                (String) ((HospitalView) this.view).getHospital().getNameProperty().get())
                .filter(SuccessResultFilter.getInstance())
                .map(ResultDataMapper.getInstance())
                .filter(NonNullListFilter2.getInstance())
                .map(ModelMapper2.of(model)))
                .doOnTerminate(ViewRefreshAction.of((HospitalView) view))
                .subscribe(ListResultConsumer.of(this), ErrorPrinter.getInstance());
    }

    /**
     * True only for a non-null result whose code is 601. A null result or any other code drops the
     * response.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    static Boolean isListNotNull(List data) {
        return data != null;
    }

    void showList(List dt) {
        final List<Object> items = buildItems((List<IHospitalDepartModel>) dt, ((HospitalView) view).getHospital());
        ((HospitalView) view).showHospitals(items);
    }

    // hospital first, followed by its departments
    private List<Object> buildItems(List<IHospitalDepartModel> dt, IHospitalModel t) {
        // The hospital always comes first. Two departments yield [hospital, d1, d2], and a null or
        // empty list yields [hospital] alone.
        final List<Object> items = new ArrayList<>();
        items.add(t);
        if (dt != null && dt.size() > 0) {
            items.addAll(dt);
        }
        return items;
    }


}
