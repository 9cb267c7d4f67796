/*
 * Delivers a mapped page of weight models to WeightListPresenter.showPage together with the flag
 * fixed at creation. WeightListPresenter.loadPageList passes its loadMore value as that flag.
 */
package com.bm.presentation.contact;

import com.bm.presentation.model.IWeightModel;

import java.util.List;

import rx.functions.Action1;

final class WeightListLoadAction implements Action1<List<IWeightModel>> {

    private final WeightListPresenter presenter;
    /**
     * loadMore from the request that created this action, forwarded unchanged.
     */
    private final boolean flag;

    private WeightListLoadAction(WeightListPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    public static Action1<List<IWeightModel>> create(final WeightListPresenter presenter, final boolean flag) {
        return new WeightListLoadAction(presenter, flag);
    }

    @Override
    public void call(List<IWeightModel> weights) {
        presenter.showPage(flag, weights);
    }
}
