/*
 * Stateless filter step for loadAlbumPage that keeps only results passing
 * AlbumPresenter.isSuccessResult, that is, non-null UniResults whose code is 601; all others are
 * silently dropped.
 */
package com.bm.presentation.album;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class AlbumResultFilter implements Func1<UniResult, Boolean> {
    private static final AlbumResultFilter INSTANCE = new AlbumResultFilter();

    private AlbumResultFilter() {
    }

    public static Func1<UniResult, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult uniResult) {
        return AlbumPresenter.isSuccessResult(uniResult);
    }
}
