/*
 * An Rx.Action bound to one album holder and one model at creation. Each call casts the view to
 * GridLayout and the value to String[], then passes both with that model to
 * target.loadAlbumImages. A new instance is needed for each model.
 */
package com.bm.presentation.view.adapter;

import android.support.v7.widget.GridLayout;

import com.bm.presentation.model.IAlbumModel;
import com.ogaclejapan.rx.binding.Rx;

final class GridLayoutAction
        implements Rx.Action { // com.ogaclejapan.rx.binding.Rx$Action

    private GridLayoutAction(final AlbumAdapter.AlbumViewHolder target, final IAlbumModel model) {
        this.target = target;
        this.model = model;
    }


    private final AlbumAdapter.AlbumViewHolder target;
    private final IAlbumModel model;

    public static Rx.Action create(final AlbumAdapter.AlbumViewHolder target, final IAlbumModel model) {
        return new GridLayoutAction(target, model);
    }

    @Override // com.ogaclejapan.rx.binding.Rx$Action
    public void call(final Object o, final Object o1) {
        target.loadAlbumImages(model, (GridLayout) o, (String[]) o1);
    }
}
