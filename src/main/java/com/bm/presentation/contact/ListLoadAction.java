/*
 * Delivers a mapped page of heart rate models to HeartRateListPresenter.showPage together with the
 * flag fixed at creation. loadPageList passes its loadMore value as that flag, so each request
 * keeps its own mode.
 */
package com.bm.presentation.contact;

import com.bm.presentation.model.IHeartRateModel;

import java.util.List;

import rx.functions.Action1;

final class ListLoadAction implements Action1<List<IHeartRateModel>> {

    private final HeartRateListPresenter presenter;
    /**
     * loadMore from the request that created this action, forwarded unchanged.
     */
    private final boolean flag;

    private ListLoadAction(HeartRateListPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    public static Action1<List<IHeartRateModel>> create(final HeartRateListPresenter presenter, final boolean flag) {
        return new ListLoadAction(presenter, flag);
    }

    @Override
    public void call(List<IHeartRateModel> heartRateModels) {
        presenter.showPage(flag, heartRateModels);
    }
}
