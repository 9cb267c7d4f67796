/*
 * Presenter for a WeightDetailView that pages through a user's weight records and deletes single
 * entries. loadData derives the page number from the view's current item count, fetches that page
 * through MemberApi, keeps code 601 results, maps the list to view models and shows it either
 * appended or as a fresh list, then tells the view whether another page may follow. refresh is
 * called when the load terminates. deleteWeight reports its outcome through showMessage.
 */
package com.bm.presentation.contact;

import com.bm.app.api.MemberApi;
import com.bm.app.model.WeightDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.WeightRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.model.mapper.WeightConverter;
import com.bm.presentation.view.measure.WeightDetailView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class WeightListPresenter2 extends BasePresenter {
    @Bean(WeightRepository.class)
    protected MemberApi dataService;
    @Bean(WeightConverter.class)
    protected Mapper<WeightDto,IWeightModel> modelConverter;

    @Override
    protected void onViewSet(Object view){
        attachView((WeightDetailView)view);
    }

    protected void attachView(WeightDetailView view){
        ((WeightDetailView)this.view).getText();
    }

    private static final int PAGE_SIZE=20;

    //等告诉你获取的第几端数据
    public void loadData(boolean loadMore){
        // This chain runs synchronously through toBlocking, so page is ready before the fetch is
        // built; a fresh load asks for page 1 with PAGE_SIZE rows.
        Page page=Observable.just(((WeightDetailView)view).getCount())
                .map(count->computePageNumber(loadMore,count))
                .map(pageNum->createPage(pageNum))
                .toBlocking()
                .firstOrDefault(new Page());
        Observable<List<WeightDto>> observable=dataService.fetchWeightPage(((WeightDetailView)view).getUid(),page)
                .filter(WeightListPresenter2::isSuccess)
                .map(WeightListPresenter2::extractList);
        Observable<List<IWeightModel>> converter=Util2.applyAsyncSchedulers(observable.map(modelConverter::mapList));
        // doOnTerminate calls refresh on completion and on error alike, so it runs whether the
        // fetch succeeds, fails or emits nothing after the filter.
        converter.doOnTerminate(((WeightDetailView)view)::refresh)
                .subscribe(
                        results->showList(loadMore,results),
                        error->error.printStackTrace()
                );
    }

    /**
     * The division is rounded up, so count 45 gives ceil(45/20.0)=3, then page 4, and count 40
     * gives page 3. A fresh load always asks for page 1. count must not be null.
     */
    static Integer computePageNumber(boolean loadMore, Integer count){
        int page=loadMore?(int)Math.ceil(count/(double)PAGE_SIZE)+1:1;
        return page;
    }

    private static Page createPage(Integer page){

        return new Page(page,PAGE_SIZE);
    }

    static Boolean isSuccess(UniResult result){
        return result!=null&&601==result.code;
    }

    static List extractList(UniResult result){
        return (List<WeightDto>)result.data;
    }

    /**
     * The loading flag stays true only for a full page: 20 items set it to true, 7 items set it to
     * false.
     */
    private void showList(boolean loadMore,List<IWeightModel> list){
        if(list==null)
            return;
        ((WeightDetailView)view).showWeights(list,loadMore);
        ((WeightDetailView)view).getLoadingState().set(!(list.size()<PAGE_SIZE));
    }

    public void deleteWeight(String code, int position){
        // Null replies are filtered out before the schedulers, so a null reply ends the chain
        // without calling onDeleteResult or showing a message.
        Observable<UniResult<Object>> resultObservable=Util2.applyAsyncSchedulers(
                dataService.deleteWeight(code).filter(WeightListPresenter2::isNotNull)
                );
        resultObservable.subscribe(result->onDeleteResult(position,result),
                error->error.printStackTrace());

    }

    static Boolean isNotNull(UniResult result){
        return result!=null;
    }

    /**
     * Reached only with a non-null result because of the isNotNull filter; code 601 calls
     * showPosition with the given position and then shows one message, and every other code shows
     * only the other message.
     */
    private void onDeleteResult(int position,UniResult result){
        if(result.code==601){
            ((WeightDetailView)view).showPosition(position);
            ((WeightDetailView)view).showMessage("删除成功");
        }
        else
            ((WeightDetailView)view).showMessage("删除失败");
    }

    public void showWeight(IWeightModel weight){
        ((WeightDetailView)view).showWeight(weight);
    }

    public void updateWeight(IWeightModel weight,int position){
        ((WeightDetailView)view).updateWeight(weight,position);
    }
}
