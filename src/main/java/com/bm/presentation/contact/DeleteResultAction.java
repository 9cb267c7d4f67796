/*
 * Binds a list position to a delete response. When the delete stream emits a UniResult, it is
 * passed with the stored index to HeartRateListPresenter.handleDelete, which chooses the view
 * update.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class DeleteResultAction implements Action1<UniResult> {

    private final HeartRateListPresenter presenter;
    /**
     * Position captured when deleteRecord was called; it is forwarded as given and never checked
     * against a list here.
     */
    private final int index;

    private DeleteResultAction(HeartRateListPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static Action1<UniResult> create(final HeartRateListPresenter presenter, final int index) {
        return new DeleteResultAction(presenter, index);
    }

    @Override
    public void call(UniResult uniResult) {
        presenter.handleDelete(index, uniResult);
    }
}
