/*
 * Loads pages of combo packages for one category into a ComboPackageView and forwards item clicks
 * back to it. loadCategories turns the view's item count into a Page, queries ShopApi and keeps
 * only successful results. It then converts their data and passes the list to showList. Callback
 * classes reach the private helpers through the static bridges. The query sends categoryName as it
 * stands, which is null if setCategoryName was never called.
 */
package com.bm.presentation.combo;

import com.bm.app.model.ComboDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.VipServiceRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IComboModel;
import com.bm.presentation.model.mapper.ComboSubItemConverter;
import com.bm.presentation.view.combo.ComboPackageView;
import com.bm.app.api.ShopApi;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ServiceCategoryPresenter extends BasePresenter {
    @Bean(VipServiceRepository.class)
    protected ShopApi dataSource;
    @Bean(ComboSubItemConverter.class)
    protected Mapper<ComboDto, IComboModel> converter;
    private String categoryName;

    public ServiceCategoryPresenter() {
    }

    public void setCategoryName(String name) {
        this.categoryName = name;
    }

    @Override
    protected void onViewSet(Object view) {
        this.notifyViewReady((ComboPackageView) view);
    }

    protected void notifyViewReady(ComboPackageView view) {
        ((ComboPackageView) this.view).getText();
    }

    public void loadCategories(final boolean flag) {
        // The page is worked out synchronously: just emits the count at once and toBlocking
        // returns the mapped Page, so new Page() is only a fallback for an empty stream.
        Page page = (Page) Observable.just(((ComboPackageView) this.view).getCount())
                .map(PageNumberMapper.create(flag))
                .map(PageMapper.instance())
                .toBlocking()
                .firstOrDefault(new Page());

        // The filter drops results that fail isSuccess, so a failed response completes without
        // reaching showList, although the terminate refresh still runs.
        Observable map = this.dataSource.listMyServicesPage(categoryName, page).filter(CategoryResultCheckFunc.instance()).map(ResultListExtractor.instance());

        Util2.applyAsyncSchedulers(map.map(ServiceListConverterFunc.create(converter)))
                .doOnTerminate(CategoryViewRefreshAction.create((ComboPackageView) this.view))
                .subscribe(CategoryListShowAction.create(this, flag),
                        CategoryErrorPrintAction.instance());
    }

    /**
     * With loadMore, the request asks for the page after those already shown at 10 items each. A
     * count of 25 gives ceil(2.5) + 1 = 4, and a count of 20 gives 3. Without loadMore it is
     * always 1.
     */
    static Integer computePageNumber(boolean loadMore, Integer count) {
        return loadMore ? (int) Math.ceil(count / 10.0) + 1 : 1;
    }

    private static Page createPage(Integer pageNumber) {
        return new Page(pageNumber.intValue(), 10);
    }

    static Boolean isSuccess(UniResult<?> result) {
        return result != null && 601 == result.code;
    }

    static List extractData(UniResult<ComboDto> result) {
        return result.data;
    }

    private void showList(boolean loadMore, List<IComboModel> items) {
        if (items != null)
            ((ComboPackageView) this.view).showPackages(items, loadMore);
    }

    public void onItemClicked(int index, IComboModel item) {
        ((ComboPackageView) this.view).updatePackage(index, item);
    }

    // Bridges used by the callback classes of this package to reach the private members.
    static Page callCreatePage(Integer pageNumber) {
        return createPage(pageNumber);
    }

    static void callShowList(ServiceCategoryPresenter presenter, boolean loadMore, List items) {
        presenter.showList(loadMore, items);
    }
}
