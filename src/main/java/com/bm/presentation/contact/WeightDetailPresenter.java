/*
 * Presenter for a WeightListView that loads a user's weight records and saves new ones. loadList
 * asks MemberApi for records of the uid taken from the view, keeps only code 601 results, casts
 * their data to a WeightDto list, drops null lists, maps the rest to view models and shows them.
 * addWeight saves a model and lets onAddResult choose between clearAll and showEmpty. Errors in
 * either chain print a stack trace, and in addWeight the error also counts as a failed save.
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
import com.bm.presentation.view.measure.WeightListView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class WeightDetailPresenter extends BasePresenter {
    @Bean(WeightRepository.class)
    protected MemberApi dataService;
    @Bean(WeightConverter.class)
    protected TwoWayMapper<WeightDto,IWeightModel> modelConverter;

    @Override
    protected void onViewSet(Object view){
        attachView((WeightListView)view);
    }
    protected void attachView(WeightListView view){
        ((WeightListView)this.view).hideEmpty();
    }

    private static final int PAGE_SIZE=20;

    public void loadList(){
        // A result that fails isSuccess or carries null data emits nothing, so showWeights is not
        // called and the view keeps what it already shows.
        Observable<List<WeightDto>> observable=dataService.fetchUniqueWeek(((WeightListView)view).getUid())
                .filter(WeightDetailPresenter::isSuccess)
                .map(WeightDetailPresenter::extractList)
                .filter(WeightDetailPresenter::isNotEmpty);
        Observable<List<IWeightModel>> loadOb=Util2.applyAsyncSchedulers(observable.map(modelConverter::mapList));
        loadOb.subscribe(
                ((WeightListView)view)::showWeights,
                error->error.printStackTrace()
        );
    }

    static Boolean isSuccess(UniResult result){
        return result!=null&&601==result.code;
    }
    static List<WeightDto> extractList(UniResult result){
        return (List<WeightDto>)result.data;
    }
    /**
     * Only null is rejected; an empty list still flows through and is shown.
     */
    private static Boolean isNotEmpty(List data){
        return data!=null;
    }

    public void showEmptyView(){
        ((WeightListView)view).refresh();
    }

    public void hideEmptyView(){
        ((WeightListView)view).getConnectionState();
    }

    public void addWeight(IWeightModel weight){
        WeightDto target=modelConverter.unmap(weight);
        Observable<UniResult<Object>> resultObservable=Util2.applyAsyncSchedulers(dataService.saveWeightModel(target));
        // On error, onAddResult(null) takes the showEmpty branch, just like a reply with a code
        // other than 601.
        resultObservable.subscribe(result->onAddResult(result),
                error->{
                    error.printStackTrace();
                    onAddResult(null);
                });
        ((WeightListView)view).deleteWeight(weight);
        ((WeightListView)view).showPosition(PAGE_SIZE);
    }

    /**
     * A null result from the error path and any code other than 601 both lead to showEmpty; only
     * code 601 leads to clearAll.
     */
    final void onAddResult(UniResult result){
        if(result!=null&&601==result.code)
            ((WeightListView)view).clearAll();
        else
            ((WeightListView)view).showEmpty();
    }
}
