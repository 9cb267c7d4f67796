/*
 * Adapts DoctorDetailPresenter.onContactSynced to the onNext callback of toggleFriendRequest's
 * subscription. Each instance holds one presenter, and call casts the item to UniResultSingleData
 * so the presenter either confirms and posts a ContactSynchronizeEvent or calls onSubmit,
 * depending on the code.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

// methodType: ACTION, fullMethod: Action1<UniResultSingleData> DoctorDetailPresenter.onContactSynced()
final class OnContactSyncedAction implements Action1 {
    private final DoctorDetailPresenter presenter;

    private OnContactSyncedAction(final DoctorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final DoctorDetailPresenter presenter) {
        return new OnContactSyncedAction(presenter);
    }

    private static Action1 wrap(final DoctorDetailPresenter presenter) {
        return new OnContactSyncedAction(presenter);
    }


    @Override
    public void call(final Object p1) {
        this.presenter.onContactSynced((UniResultSingleData) p1);
    }
}
