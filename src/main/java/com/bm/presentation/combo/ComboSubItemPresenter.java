/*
 * Loads the sub-items for a keyword and shows them in a ComboSubItemView. loadItems queries the
 * repository with the keyword alone, without paging, and keeps only responses with code 601. It
 * unwraps their OrderInfo data and converts it with the injected sub-item mapper before showItems
 * hands the list to the view. updateItem passes one changed entry straight to the view.
 */
package com.bm.presentation.combo;

import com.bm.app.api.ShopApi;
import com.bm.app.model.OrderInfo;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.VipServiceRepository;
import com.bm.presentation.model.IComboSubItem;
import com.bm.presentation.model.mapper.ComboSubitemMapper;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.combo.ComboSubItemView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ComboSubItemPresenter extends BasePresenter {
    @Bean(VipServiceRepository.class)
    protected ShopApi repository;
    @Bean(ComboSubitemMapper.class)
    protected Mapper<OrderInfo, IComboSubItem> subItemModel;
    /**
     * Sent as the only query argument; null until setKeyword is called.
     */
    private String keyword;

    public ComboSubItemPresenter() {
    }

    @Override
    protected void onViewSet(Object v) {
        attachView((ComboSubItemView) v);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // Works on the view already held by the presenter; the argument itself is not used.
    protected void attachView(ComboSubItemView view) {
        ((ComboSubItemView) this.view).getText();
    }

    /**
     * forceRefresh only reaches showSubItems. doOnTerminate calls the view's refresh after success
     * or error, and errors are printed without reaching the view.
     */
    public void loadItems(final boolean forceRefresh) {
        Util2.applyAsyncSchedulers(repository
                .listServiceItems(keyword)
                .filter(result -> isSuccess(result))
                .map(result -> extractData(result))
                .map(subItemModel::mapList))
                .doOnTerminate(((ComboSubItemView) view)::refresh)
                .subscribe(list -> showItems(forceRefresh, list),
                        error -> error.printStackTrace());
    }

    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    static List<OrderInfo> extractData(UniResult<OrderInfo> result) {
        return result.data;
    }

    /**
     * A null list leaves the view unchanged, so the sub-items shown before stay in place.
     */
    private void showItems(boolean forceRefresh, List<IComboSubItem> items) {
        if (items != null) {
            ((ComboSubItemView) view).showSubItems(items, forceRefresh);
        }
    }

    public void updateItem(int position, IComboSubItem item) {
        ((ComboSubItemView) view).updateSubItem(position, item);
    }

    public void clearItems() {
        ((ComboSubItemView) view).getSelectionCount();
    }
}
