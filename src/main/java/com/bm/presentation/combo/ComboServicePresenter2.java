/*
 * Loads combo services one page at a time for a ComboServiceView. loadPage reads the view's item
 * count to pick a page number and wraps it in a Page of 10. It then queries the repository with
 * the keyword, a fixed 1 and that page. Responses with code 601 are unwrapped and converted, and
 * the list goes to showServices along with forceRefresh. The view's refresh runs once the request
 * ends either way. updateItem changes one shown entry without any request.
 */
package com.bm.presentation.combo;

import com.bm.app.api.ShopApi;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.VipServiceRepository;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.mapper.ComboServiceConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.combo.ComboServiceView;
import com.bm.util.Util2;
import com.bm.app.model.ComboServiceDto;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ComboServicePresenter2 extends BasePresenter {

    @Bean(VipServiceRepository.class)
    protected ShopApi repository;

    @Bean(ComboServiceConverter.class)
    protected Mapper<ComboServiceDto, IComboServiceModel> model;

    protected String keyword;

    @Override
    protected void onViewSet(Object v) {
        attachView((ComboServiceView) v);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // Works on the view already held by the presenter; the argument itself is not used.
    protected void attachView(ComboServiceView view) {
        ((ComboServiceView) this.view).getText();
    }

    public void loadPage(final boolean forceRefresh) {
        // This runs synchronously on the caller's thread. just emits the single count, so the
        // blocking call returns the computed page at once, and the request below is built only
        // after the page is known.
        Page page = Observable.just(((ComboServiceView) view).getCount())
                .map(s -> computePageNumber(forceRefresh, s))
                .map(p -> createPage(p))
                .toBlocking().firstOrDefault(new Page());

        Util2.applyAsyncSchedulers(repository
                .listDepartServices(keyword, 1, page)
                .filter(result -> isSuccess(result))
                .map(result -> extractData(result))
                .map(model::mapList))
                .doOnTerminate(((ComboServiceView) view)::refresh)
                .subscribe(list -> showItems(forceRefresh, list),
                        error -> error.printStackTrace());
    }

    /**
     * With forceRefresh this asks for the page after the loaded items, otherwise page 1. count /
     * 10 is rounded up, so 25 items give 3 + 1 = page 4 and 0 items give page 1.
     */
    static Integer computePageNumber(boolean forceRefresh, Integer count) {
        return forceRefresh ? (int) Math.ceil(count / 10.0) + 1 : 1;
    }

    private static Page createPage(Integer pageNum) {
        // Page size 10 matches the 10.0 divisor in computePageNumber; changing one without the
        // other makes the next page skip or repeat items.
        return new Page(pageNum, 10);
    }

    /**
     * Any code other than 601, or a null result, drops the response in the filter, so nothing is
     * shown but refresh still runs.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    static List<ComboServiceDto> extractData(UniResult<ComboServiceDto> result) {
        return result.data;
    }

    private void showItems(boolean forceRefresh, List<IComboServiceModel> items) {
        if (items != null) {
            ((ComboServiceView) view).showServices(items, forceRefresh);
        }
    }

    public void updateItem(int position, IComboServiceModel service) {
        ((ComboServiceView) view).updateService(position, service);
    }
}
