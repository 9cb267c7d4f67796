/*
 * Loads the list of video types for an ItemSelectionView and turns each type into a
 * VideoListFragment_ page; onViewSet starts loadTypes. The repository result passes a success
 * check and has its data extracted, and an empty list is dropped. An all option is then prepended,
 * the types are mapped to fragments, and showTypes hands them to the view. Each step is one of the
 * small Func and Action classes in this package, which call the static or package methods here.
 */
package com.bm.presentation.videolist;

import com.bm.app.api.ConfigApi;
import com.bm.app.model.ProductInfo;
import com.bm.common.CommonUtils;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.VideoRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.item.ItemSelectionView;
import com.bm.ui.BaseFragment;
import com.bm.ui.video.VideoListFragment_;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class VideoTypePresenter extends BasePresenter{

    @Bean(VideoRepository.class)
    protected ConfigApi typeRepository;

    @Override
    protected void onViewSet(Object view) {
        initView((ItemSelectionView) view);
    }

    protected void initView(ItemSelectionView view) {
        loadTypes();
    }

    /**
     * 加载视频类型，并为每个类型生成一个列表页
     */
    public void loadTypes() {
        Observable operation = typeRepository.listVideoTypes();
        /** 对返回的数据异步化 */
        Observable loadOptions = Util2.applyAsyncSchedulers(operation
                .filter(TypeSuccessFilter.instance())
                .map(TypeDataExtractor.instance())
                .filter(NonEmptyFilter.instance())
                .map(AddAllOptionFunc.instance())
                .map(TypeItemMapper.create(this))
        );

        // A failure anywhere in the chain, including a non-numeric type id in toItems, goes to
        // TypeErrorAction instead of showTypes.
        loadOptions.subscribe(TypeItemsAction.create(this), TypeErrorAction.instance());
    }

    static Boolean isSuccess(UniResult queryResult) {
        return queryResult != null && 601 == queryResult.code;
    }

    static  List extractData(UniResult queryResult) {
        return queryResult.data;
    }

    static Boolean isNotEmpty(List result) {
        return !CommonUtils.isCollectionEmpty(result);
    }

    // 在最前面加入"全部"选项
    static List prependAllOption(List result) {
        // A new list is built, so the input list is left unchanged; for example, 3 types give 4
        // entries with the all option first.
        List types = new ArrayList();
        ProductInfo def = new ProductInfo();
        def.name = "全部";
        // The id -1 is the same value that VideoListPresenter.initFilters treats as all types.
        def.id = "-1";
        types.add(def);
        types.addAll(result);
        return types;
    }


    void showTypes(List<BaseFragment> types) {
        if(types != null) {
            ((ItemSelectionView) view).showSelectableItems(types);
        }
    }

    List<BaseFragment> toItems(List<ProductInfo> types) {
        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        Iterator it = types.iterator();
        while(it.hasNext()){
            ProductInfo type = (ProductInfo) it.next();
            // Integer.parseInt throws on a non-numeric id, and that error ends the whole type
            // load.
            BaseFragment fragment = toItem(Integer.parseInt(type.id), type.name);
            fragment.setListenerDisabled(true);
            fragments.add(fragment);
        }
        return fragments;
    }

    private BaseFragment toItem(int type, String option) {
        VideoListFragment_ fragment;
        fragment = new VideoListFragment_();
        fragment.setVideoType(type);
        fragment.setPageTitle(option);
        return fragment;
    }
}
