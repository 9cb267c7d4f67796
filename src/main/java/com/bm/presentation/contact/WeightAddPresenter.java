/*
 * Presenter for a WeightMeasureView that saves one weight entry. addWeight converts the view model
 * to a WeightDto, saves it through MemberApi on Util2's schedulers and routes the outcome to
 * onAddResult, which picks onSubmit or connectDevice. addWeight also calls showWeight and showStep
 * straight after subscribing, whatever the save outcome.
 */
package com.bm.presentation.contact;

import com.bm.app.api.MemberApi;
import com.bm.app.model.WeightDto;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.WeightRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.model.mapper.WeightConverter;
import com.bm.presentation.view.measure.WeightMeasureView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class WeightAddPresenter extends BasePresenter {
    @Bean(WeightRepository.class)
    protected MemberApi dataService;
    @Bean(WeightConverter.class)
    protected TwoWayMapper<WeightDto,IWeightModel> modelConverter;
    @Override
    protected void onViewSet(Object view){
        attachView((WeightMeasureView)view);
    }
    protected void attachView(WeightMeasureView view){
    }
    /**
     * Passed to showStep after every add.
     */
    private final static int PAGE_SIZE=20;
    public void showProgress(){
        ((WeightMeasureView)view).getText();
    }

    public void hideProgress(){
        ((WeightMeasureView)view).startMeasuring();
    }

    public void addWeight(IWeightModel weight){
        WeightDto target=modelConverter.unmap(weight);
        Observable<UniResult<Object>> resultObservable=Util2.applyAsyncSchedulers(dataService.saveWeightModel(target));
        // The error path passes null on, so onAddResult takes its else branch and calls
        // connectDevice, the same as for any code other than 601.
        resultObservable.subscribe(result-> onAddResult(result),
                error->{error.printStackTrace(); onAddResult(null);});
        ((WeightMeasureView)view).showWeight(weight);
        ((WeightMeasureView)view).showStep(PAGE_SIZE);
    }

    private void onAddResult(UniResult result){
        if(result!=null&&601==result.code)
            ((WeightMeasureView)view).onSubmit();
        else
            ((WeightMeasureView)view).connectDevice();
    }
}
