/*
 * Runs doctor searches for a SearchResultView. search checks the keyword, derives a Page from the
 * view's text and the loadMore flag, then requests matching doctors, keeps only non-null results
 * with code 601 and a non-null data list, maps them to view models and hands them to showResults.
 * The static helpers are the bodies of the small Func1 classes in this package, and this.view must
 * be a SearchResultView.
 */
package com.bm.presentation.booking;

import android.text.TextUtils;

import com.bm.app.api.HealthApi;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.mapper.DoctorDetailConverter;
import com.bm.presentation.view.doctor.SearchResultView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class SearchPresenter extends BasePresenter {
    @Bean(ContactDoctorRepository.class)
    protected HealthApi searchService;

    @Bean(DoctorDetailConverter.class)
    protected Mapper<DoctorDetailEntity, IDoctorDetailModel> modelMapper;

    @Override
    protected void onViewSet(Object view) {
        this.bindView((SearchResultView) view);
    }

    protected void bindView(SearchResultView view) {
    }

    /**
     * The keyword check runs first, so an empty keyword shows its message and isEmpty is not
     * consulted. Integer.valueOf throws NumberFormatException synchronously if the view text is
     * not a decimal integer.
     */
    public void search(final boolean loadMore) {//用于搜索列表中的某个医生或服务
        if (this.validateKeyword() && ((SearchResultView) this.view).isEmpty()) {
            ((SearchResultView) this.view).clear();
            // The page is computed synchronously with toBlocking; the default Page is used only if
            // the chain finishes without emitting.
            Page page = (Page) Observable.just(Integer.valueOf(((SearchResultView) this.view).getText()))//发射传递给他的一个项目然后结束
                    .map(PageNumberMapper.create(loadMore))
                    .map(PageMapper.getInstance())
                    .toBlocking()
                    .firstOrDefault(new Page());

            Observable<List<IDoctorDetailModel>> dataObservable =
                    this.searchService.searchDoctors(((SearchResultView) this.view).getKeyword(), page).filter(SearchResultFilter.getInstance()).map(SearchDataExtractor.getInstance()).filter(SearchListFilter.getInstance())
                            .map(SearchModelMapper.create(this.modelMapper));

            // loadMore reaches showResults as keepOriginal through SearchResultAction.
            Util2.applyAsyncSchedulers(dataObservable).doOnTerminate(SearchHideAction.create((SearchResultView) this.view)).subscribe(SearchResultAction.create(this, loadMore), SearchErrorAction.create(this));
        }

    }

    // 根据已加载的条目数计算下一页的页码
    static Integer computePageNumber(boolean enabled, Integer number) {
        // Example: 23 loaded items with enabled true give ceil(2.3) + 1 = 4; 20 give 3; 0 give 1;
        // enabled false always gives 1. With enabled true, a null number throws
        // NullPointerException.
        return enabled ? (int) Math.ceil( number.intValue() / 10.0) + 1 : 1;
    }

    static Page toPage(Integer pageNumber) {
        return new Page(pageNumber.intValue(), 10);//每页列出的条目数量（10）
    }

    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    static Boolean isListPresent(List<?> list) {
        return list != null;
    }

    final void showResults(boolean keepOriginal, List<IDoctorDetailModel> list) {
        ((SearchResultView) this.view).showResults(CommonUtils.cast(list), keepOriginal);
    }

    void showError(Throwable error) {
        ((SearchResultView) this.view).showMessage(error.getMessage());
    }

    /**
     * Shows the empty-keyword message as a side effect before returning false; TextUtils.isEmpty
     * treats null and "" alike as empty.
     */
    private boolean validateKeyword() {
        if (TextUtils.isEmpty(((SearchResultView) this.view).getKeyword())) {
            ((SearchResultView) this.view).showMessage("输入的关键字不能为空");
            return false;
        } else {
            return true;
        }
    }
}
