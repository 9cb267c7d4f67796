/*
 * Loads one combined list of recommended combo services and VIP categories into a ComboView, and
 * routes item clicks back to it by model type. loadComboServices zips two ShopApi queries,
 * mergeResults joins them into header strings plus converted models, and showList delivers the
 * result. The package's callback classes reach these private methods through the static bridges.
 * AndroidAnnotations @Bean injects the three dependencies, or subclasses assign them directly, and
 * they must be set before loading.
 */
package com.bm.presentation.combo;

import android.support.annotation.NonNull;

import com.bm.app.api.ShopApi;
import com.bm.app.model.ComboServiceDto;
import com.bm.app.model.MemberInfo;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.VipServiceRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IComboServiceCategoryModel;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.mapper.ComboServiceCategoryConverter;
import com.bm.presentation.model.mapper.ComboServiceConverter;
import com.bm.presentation.view.combo.ComboView;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ComboServicePresenter extends BasePresenter {
    @Bean(VipServiceRepository.class)
    protected ShopApi dataSource;
    @Bean(ComboServiceCategoryConverter.class)
    protected Mapper<MemberInfo, IComboServiceCategoryModel> categoryConverter;
    @Bean(ComboServiceConverter.class)
    protected Mapper<ComboServiceDto, IComboServiceModel> recommendConverter;

    public ComboServicePresenter() {
    }

    @Override
    protected void onViewSet(Object view) {
        this.notifyViewReady((ComboView) view);
    }

    protected void notifyViewReady(ComboView view) {
        ((ComboView) this.view).getText();
    }

    public void loadComboServices(final boolean loadMore) {
        // Zip waits for one result from each query before combining them; an error from either
        // query goes to the error callback. Page(1, 2) requests the first page with 2 as the
        // second argument, where ServiceCategoryPresenter passes 10.
        Observable observable = Util2.applyAsyncSchedulers(Observable.zip(this.dataSource.listRecommendServices(new Page(1, 2)), this.dataSource.listVipCategories(), ComboResultMergeFunc.create(this)));
        // doOnTerminate refreshes the view after success or failure. On success the merged list
        // reaches showList with loadMore; on failure the stack trace is only printed.
        observable.doOnTerminate(ComboViewRefreshAction.create((ComboView) this.view))
                .subscribe(ComboListShowAction2.create(this, loadMore), ComboErrorPrintAction.instance());
    }

    private void showList(boolean loadMore, List<Object> items) {
        if (items != null)
            ((ComboView) this.view).showItems(items, loadMore);
    }

    /**
     * Builds the list one section at a time: a non-null result with non-empty data adds its header
     * string, then its converted models. For example, 3 services and no categories give 4 items,
     * and neither gives an empty list, never null. onItemClicked ignores the headers.
     */
    @NonNull
    private List<Object> mergeResults(UniResult<ComboServiceDto> serviceQueryUniResult, UniResult<MemberInfo> infoQueryUniResult) {
        List<Object> collect = new ArrayList<>();
        if (null != serviceQueryUniResult && !CommonUtils.isCollectionEmpty(serviceQueryUniResult.data)) {
            collect.add("套餐推荐");
            collect.addAll(this.recommendConverter.mapList(serviceQueryUniResult.data));
        }

        if (null != infoQueryUniResult && !CommonUtils.isCollectionEmpty(infoQueryUniResult.data)) {
            collect.add("套餐类目");
            collect.addAll(this.categoryConverter.mapList(infoQueryUniResult.data));
        }
        return collect;
    }

    public void onItemClicked(int index, Object item) {
        if (item instanceof IComboServiceModel) {
            ((ComboView) this.view).showService(index, (IComboServiceModel) item);
        } else if (item instanceof IComboServiceCategoryModel) {
            ((ComboView) this.view).showCategory(index, (IComboServiceCategoryModel) item);
        }
    }

    // Bridges used by the callback classes of this package to reach the private members.
    static List callMergeResults(ComboServicePresenter presenter, UniResult serviceQueryUniResult, UniResult infoQueryUniResult) {
        return presenter.mergeResults(serviceQueryUniResult, infoQueryUniResult);
    }

    static void callShowList(ComboServicePresenter presenter, boolean loadMore, List items) {
        presenter.showList(loadMore, items);
    }
}
