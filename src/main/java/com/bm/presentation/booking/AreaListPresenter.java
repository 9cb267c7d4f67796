/*
 * Loads the list of areas for the attached department-list view and hands the converted models
 * back to it. loadAreas asks the injected OrderApi for areas by the view's title, runs the result
 * through two filters and a map, and converts each list with the injected AreaInfo-to-IAreaModel
 * mapper. It then moves the work onto the schedulers from Util2 before subscribing. On termination
 * the view is handed to ViewHideAction, and a delivered list reaches showAreas through
 * ListLoadedAction.
 */
package com.bm.presentation.booking;

import com.bm.app.api.OrderApi;
import com.bm.app.model.AreaInfo;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.HospitalRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IAreaModel;
import com.bm.presentation.model.mapper.AreaConverter;
import com.bm.presentation.view.doctor.DepartmentListView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class AreaListPresenter extends BasePresenter {
    /**
     * Declared as OrderApi but filled with a HospitalRepository bean by AndroidAnnotations.
     */
    @Bean(HospitalRepository.class)
    protected OrderApi areaRepository;

    @Bean(AreaConverter.class)
    protected Mapper<AreaInfo, IAreaModel> areaModel;

    @Override
    protected void onViewSet(Object view) {
        initView((DepartmentListView) view);
    }

    /**
     * Works on the presenter's view field, not the parameter; the progress indicator is shown and
     * then hidden at once.
     */
    protected void initView(DepartmentListView view) {
        ((DepartmentListView) this.view).showProgress();
        ((DepartmentListView) this.view).hideProgress();
    }

    public void loadAreas() {
        Observable observable = areaRepository.listAreas(((DepartmentListView) view).getTitle())
                .filter(FillDoctorStatusFunc.getInstance())
                .map(ResultDataFunc.getInstance())
                .filter(NullCheckFilter.getInstance());
        // Each list that passes the filters is converted element by element through areaModel.
        observable = observable.map(ModelListMapper.create(areaModel));
        observable = Util2.applyAsyncSchedulers(observable);
        // doOnTerminate is attached before subscribe, so the hide action runs after both
        // completion and error; errors go to StackTraceAction.
        observable.doOnTerminate(ViewHideAction.create((DepartmentListView) view))
                .subscribe(ListLoadedAction.create(AreaListPresenter.this),
                        StackTraceAction.getInstance());
    }

    // 601 is the success code of a UniResult
    static Boolean isSuccess(UniResult uniResult) {
        return uniResult != null && uniResult.code == 601;
    }

    /**
     * Only null fails; an empty list passes.
     */
    static Boolean isNotNull(List list) {
        return list != null;
    }

    /**
     * The model list is cast to a raw List before showDepartments receives it.
     */
    void showAreas(List<IAreaModel> areaList) {
        ((DepartmentListView) view).showDepartments((List) CommonUtils.cast(areaList));
    }
}
