/*
 * Loads one video type's list page by page into an ItemListView. onViewSet runs initFilters, which
 * reads videoType, so setVideoType must be called before the view is set. Each loadPage call
 * derives a page from the view's item count, queries the repository, keeps only successful
 * results, maps the entities to models and hands them to showItems. The small Func and Action
 * classes in this package are the steps of that chain.
 */
package com.bm.presentation.videolist;

import com.bm.app.api.ConfigApi;
import com.bm.app.model.ServiceItemEntity;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.VideoRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IServiceItemModel;
import com.bm.presentation.model.mapper.ServiceItemConverter;
import com.bm.presentation.view.item.ItemListView;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class VideoListPresenter extends BasePresenter{

    @Bean(VideoRepository.class)
    protected ConfigApi videoRepository;

    @Bean(ServiceItemConverter.class)
    protected Mapper<ServiceItemEntity, IServiceItemModel> videoModelMapper;

    private int videoType;

    /**
     * Built once by initFilters and reused by every loadPage call; it holds either one map with
     * the key videotype or the string all.
     */
    private List<Object> filterParams;

    /**
     * Set by setVipLevel and read only by showItem.
     */
    private int pageNo;

    @Override
    protected void onViewSet(Object view) {
        initFilters((ItemListView) view);
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVipLevel(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 根据视频类型生成查询条件，-1 表示查询全部
     */
    protected void initFilters(ItemListView view) {
        filterParams = new ArrayList<>();
        // Example: videoType 3 gives a list holding the map {videotype=3}, and -1 gives [all]; if
        // setVideoType was never called, the value 0 gives {videotype=0}.
        if(-1 != videoType){
            Map map = new HashMap<>();
            map.put("videotype", videoType);
            filterParams.add(map);
        }
        else {
            filterParams.add("all");
        }
        ((ItemListView) this.view).showProgress();
    }

    public void loadPage(final boolean loadMore) {
        /** 创建查询对象(page) */
        Page page = (Page) Observable.just(((ItemListView) view).getItemCount()).map(PageIndexFunc.create(loadMore))
                .map(PageFunc.instance())
                .toBlocking().firstOrDefault(new Page());

        // Results that are null or carry a code other than 601 are dropped, so the stream ends
        // with no items and showItems is not called.
        Observable operation = videoRepository.listVideos(filterParams, page).filter(SuccessFilter.instance())
                .map(DataExtractor.instance());

        /** 转换查询结果，并对返回的数据异步化 */
        operation = Util2.applyAsyncSchedulers(operation.map(ListMapper.create(videoModelMapper)));

        // doOnTerminate refreshes the view on completion and on error alike, and showItems ignores
        // a null mapped list.
        operation.doOnTerminate(HideLoadingAction.create((ItemListView) view)).subscribe(LoadedAction.create(this, loadMore), ErrorAction.instance());
    }



    /**
     * Pages start at 1. The count is rounded up: 25 items gives ceil(25/10.0) = 3, so page 4.
     */
    static  Integer pageIndex(boolean loadMore, Integer itemCount) {
        return loadMore ?  (int)Math.ceil(itemCount/10.0) + 1 : 1;
    }

    static  Page toPageRequest(Integer pageIndex) {
        return new Page(pageIndex, 10);
    }

    /**
     * 601 is the only code treated as success, the same value VideoTypePresenter.isSuccess checks.
     */
    static  Boolean isSuccess(UniResult queryResult) {
        return queryResult != null && 601 == queryResult.code;
    }

    /**
     * In loadPage this runs only after SuccessFilter, so queryResult is non-null here.
     */
    static  List extractData(UniResult queryResult) {
        return queryResult.data;
    }

    void showItems(boolean loadMore, List<IServiceItemModel> items) {
        if(items != null) {
            ((ItemListView) view).showItems(items ,loadMore);
        }
    }

    /**
     * 页码小于1且条目标记为"1"时停止加载，否则更新该位置的条目.
     */
    public void showItem(int position, IServiceItemModel model) {
        // pageNo (the VIP level) is 0 until setVipLevel is called, so this branch applies by
        // default.
        if(pageNo< 1 && "1".equals(model.getExtraProperty().get())){
            ((ItemListView) view).showUpgradeDialog();
        }
        else{
            ((ItemListView) view).updateItem(position, model);
        }
    }


}
