/*
 * Rx success callback for BabyInfoPresenter.uploadAvatar. It casts each item to Map and passes it,
 * with the stored presenter, to onAvatarUploaded.
 */
package com.bm.presentation.babyinfo;

import java.util.Map;

import rx.functions.Action1;

final class AvatarConsumer implements Action1 {
    private final BabyInfoPresenter presenter;

    private AvatarConsumer(BabyInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BabyInfoPresenter presenter) {
        return new AvatarConsumer(presenter);
    }

    @Override
    public void call(Object x0) {
        BabyInfoPresenter.onAvatarUploaded(presenter, (Map)x0);
    }
}
