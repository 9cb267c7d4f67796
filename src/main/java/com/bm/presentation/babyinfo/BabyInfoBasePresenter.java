/*
 * Presenter that loads the baby share list for a BabyShareView. loadShares asks the repository for
 * shares by the view's share title and keeps only responses with code 601. It maps their data list
 * to view models and hands them to the view. The small callback classes in this package wrap the
 * static methods here for Rx. The view field must hold a BabyShareView before loadShares runs,
 * since each step casts it.
 */
package com.bm.presentation.babyinfo;

import com.bm.app.api.SearchApi;
import com.bm.app.model.BabyShareDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.BabyShareRepository;
import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.model.mapper.BabyShareConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.babyshare.BabyShareView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * 孩子信息presenter
 */
@EBean
public class BabyInfoBasePresenter extends BasePresenter {
    /**
     * 数据服务
     */
    @Bean(BabyShareRepository.class)
    protected SearchApi babyModel;
    /**
     * 转换器
     */
    @Bean(BabyShareConverter.class)
    protected Mapper<BabyShareDto, IBabyShareModel> shareModel;


    @Override
    protected void onViewSet(Object view) {
        // Narrows the untyped view. Any other view type fails here with ClassCastException.
        this.onViewAttached((BabyShareView) view);
    }

    protected void onViewAttached(BabyShareView view) {
    }

    /**
     * 加载宝贝分享列表
     *
     * @param showAll 是否显示全部
     */
    public void loadShares(final boolean showAll) {
        // doOnTerminate refreshes the view after completion or error. doOnError shows the failure
        // message before ShareErrorPrinter prints the trace.
        Util2.applyAsyncSchedulers(babyModel.listBabyShares(((BabyShareView) view).getShareTitle())
                .filter(IsSuccessFunc.get())
                .map(ExtractDataFunc.get())
                .map(ShareMapper.create(shareModel)))
                .doOnTerminate(ShowViewAction.create((BabyShareView) view))
                .doOnError(ShareErrorAction.create(this))
                .subscribe(ShareListConsumer.create(this, showAll), ShareErrorPrinter.get());
    }

    static Boolean isSuccess(UniResult x) {
        // Example: code 601 passes. A null result or any other code, such as 600, is dropped with
        // no message.
        return x != null && x.code == 601;
    }

    static List extractData(UniResult x) {
        return x.data;
    }

    private void showLoadError(Throwable thr) {
        ((BabyShareView) view).showMessage("获取失败");
    }

    final void showShares(boolean showAll, List models) {
        // A null data list is skipped without telling the view.
        if (models != null) {
            ((BabyShareView) view).showBabyShares(models, showAll);
        }
    }

    static void onLoadError(BabyInfoBasePresenter presenter, Throwable thr) {
        presenter.showLoadError(thr);
    }
}
