/*
 * Loads the list of areas and shows it in a DepartmentPickerView. loadAreas keeps a reply only
 * when its code is 601 and its data is non-null. It maps the data to view models with areaMapper,
 * refreshes the view when the stream ends, and hands the list to showAreas. On error it only
 * prints the stack trace.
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
import com.bm.presentation.view.doctor.DepartmentPickerView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class AreaListPresenter2 extends BasePresenter {

    /**
     * Injected by AndroidAnnotations. AndroidAreaListPresenter sets this field and areaMapper by
     * hand instead.
     */
    @Bean(HospitalRepository.class)
    protected OrderApi areaRepository;
    @Bean(AreaConverter.class)
    protected Mapper<AreaInfo, IAreaModel> areaMapper;

    @Override
    protected void onViewSet(Object view) {
        renderView((DepartmentPickerView) view);
    }

    protected void renderView(DepartmentPickerView view) {
        ((DepartmentPickerView)this.view).showProgress();
        ((DepartmentPickerView)this.view).hideProgress();
    }

    public void loadAreas(){
        // A reply with another code or with null data is dropped. The view is still refreshed, but
        // showAreas is not called.
        Util2.applyAsyncSchedulers(areaRepository.listAreas2()
                .filter(AreaResultCheckFunc.getInstance())
                .map(AreaDataFunc.getInstance())
                .filter(AreaNonNullFunc.getInstance())
                .map(AreaMapFunc.of(areaMapper)))
                .doOnTerminate(ViewTerminateAction.of((DepartmentPickerView) this.view))
                .subscribe(AreaListResultAction.of(this), StackTraceLogAction.getInstance());
    }

    static Boolean isSuccess(UniResult result){
        return result != null && 601 == result.code;
    }

    static Boolean isNotNull(List areas){
        return areas != null;
    }

    /**
     * In loadAreas the list reaches here already mapped to view models by areaMapper.
     */
    void showAreas(List areas) {
        ((DepartmentPickerView)this.view).showDepartments((List) CommonUtils.cast(areas));
    }

}
