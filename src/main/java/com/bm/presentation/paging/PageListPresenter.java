/*
 * Loads pages of news items for a SelectableView and hands the converted models back to it.
 * loadPages first computes the request Page synchronously from the view's selected count. It then
 * fetches that page from the injected StatApi, keeps only 601 results with non-null data, and
 * converts the list with the injected mapper on Util2's async schedulers. The view's showLoading
 * runs on subscribe and hideLoading on termination; results go to showPages and errors to
 * showError. showPic is a separate entry point for an item's image transition.
 */
package com.bm.presentation.paging;

import android.view.View;

import com.bm.app.api.StatApi;
import com.bm.app.model.CogNewsModel;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.CogNewsRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IUserInfoModel;
import com.bm.presentation.model.mapper.ProductConverter;
import com.bm.presentation.view.selectable.SelectableView;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class PageListPresenter extends BasePresenter {
    @Bean(CogNewsRepository.class)
    protected StatApi pageRepository;

    @Bean(ProductConverter.class)
    protected Mapper<CogNewsModel, IUserInfoModel> pageModel;

    @Override
    protected void onViewSet(Object view) {
        initView((SelectableView) view);
    }

    /**
     * Pulls to refresh as soon as a view is attached, acting through the view field.
     */
    protected void initView(SelectableView view) {
        ((SelectableView) this.view).pullToRefresh();
    }

    public void loadPages(final boolean loadMore) {
        // just emits exactly one value and both maps are plain arithmetic, so blocking returns at
        // once and the default Page is not reached while the maps succeed.
        Page page = (Page) Observable.just(((SelectableView) view).getSelectedCount())
                .map(PageIndexMapper.create(loadMore))
                .map(PageBuilder.getInstance())
                .toBlocking().firstOrDefault(new Page());

        Observable observable = pageRepository.fetchCogNews(page)
                .filter(SuccessFilter.getInstance())
                .map(DataExtractor.getInstance())
                .filter(NonNullListFilter.getInstance())
                .map(ModelMapper.create(pageModel));
        observable = Util2.applyAsyncSchedulers(observable);
        // showLoading runs when subscribe is called and hideLoading after completion or error; a
        // filtered-out result emits nothing, so only the loading calls reach the view.
        observable.doOnTerminate(RefreshAction.create((SelectableView) view))
                .doOnSubscribe(HideLoadingAction.create((SelectableView) view))
                .subscribe(PageResultAction.create(PageListPresenter.this, loadMore),
                        ErrorAction.create(PageListPresenter.this));
    }

    // Pages hold 10 items; when loading more, the next page follows the items already shown
    static Integer pageIndex(boolean loadMore, Integer selectedCount) {
        // Example: 20 items shown with loadMore gives 20 / 10 = 2, so page 3; 25 rounds up to 3, so
        // page 4. A null count is only unboxed when loadMore is true.
        return loadMore ? (int) Math.ceil(selectedCount / 10.0) + 1 : 1;
    }

    /**
     * Example: index 3 requests page 3 with 10 items per page, the same size pageIndex divides by.
     */
    static Page createPage(Integer pageIndex) {
        return new Page(pageIndex, 10);
    }

    // 601 is the success code of a UniResult
    static Boolean isSuccess(UniResult result) {
        // Called by SuccessFilter; a null result counts as failure instead of throwing.
        return result != null && 601 == result.code;
    }

    static Boolean isNotNull(List list) {
        return list != null;
    }

    /**
     * Example: a list of 10 sets the loading flag true and a list of 7 sets it false, so a short
     * page marks the end; an empty list is still shown with loadMore passed through.
     */
    void showPages(boolean loadMore, List<IUserInfoModel> pageList) {
        ((SelectableView) view).showItems(pageList, loadMore);
        ((SelectableView) view).getLoadingState().set(pageList.size() >= 10);
    }

    /**
     * Only the message is shown, so a Throwable with no message passes null to the view.
     */
    void showError(Throwable throwable) {
        ((SelectableView) view).showMessage(throwable.getMessage());
    }

    /**
     * Looks up the ivPic child inside the tapped item view and passes both views and the position
     * to the view's transition.
     */
    public void showPic(View v, int position) {
        View ivPic = v.findViewById(R.id.ivPic);
        ((SelectableView) view).transitionItem(v, ivPic, position);
    }
}
