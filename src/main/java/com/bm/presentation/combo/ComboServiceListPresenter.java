/*
 * Fetches combo services matching a keyword and shows them in a ComboServiceListView. loadItems
 * queries the repository with the keyword and a fixed 1, keeps only responses whose code is 601,
 * unwraps their data and converts the items through the injected mapper. showItems then passes the
 * list to the view. The view comes from the inherited view field, so onViewSet must have run
 * before loadItems.
 */
package com.bm.presentation.combo;

import com.bm.app.api.ShopApi;
import com.bm.app.model.ComboServiceDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.VipServiceRepository;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.mapper.ComboServiceConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.combo.ComboServiceListView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ComboServiceListPresenter extends BasePresenter {
    @Bean(VipServiceRepository.class)
    protected ShopApi repository;

    @Bean(ComboServiceConverter.class)
    protected Mapper<ComboServiceDto, IComboServiceModel> model;
    /**
     * Sent with every request; stays null until setKeyword is called.
     */
    private String keyword;

    @Override
    protected void onViewSet(Object v) {
        attachView((ComboServiceListView) v);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // Works on the view already held by the presenter; the argument itself is not used.
    protected void attachView(ComboServiceListView view) {
        ((ComboServiceListView) this.view).getText();
    }

    /**
     * forceRefresh does not change the request; it is only handed on to showServices.
     * doOnTerminate calls the view's refresh after completion or error, and errors are only
     * printed.
     */
    public void loadItems(final boolean forceRefresh) {
        Util2.applyAsyncSchedulers(repository
                .listDepartServicesByHospital(keyword, 1)
                .filter(result -> isSuccess(result))
                .map(result -> extractData(result))
                .map(model::mapList))
                .doOnTerminate(((ComboServiceListView) view)::refresh)
                .subscribe(list -> showItems(forceRefresh, list),
                        error -> error.printStackTrace());
    }

    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    static List<ComboServiceDto> extractData(UniResult<ComboServiceDto> result) {
        return result.data;
    }

    final void showItems(boolean forceRefresh, List<IComboServiceModel> items) {
        if (items != null) {
            ((ComboServiceListView) view).showServices(items, forceRefresh);
        }
    }
}
