/*
 * An Rx.Action bound to one album holder. Each call casts the view to TextView and the value to
 * String and passes both to target.setDateText.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class TextViewAction
        implements Rx.Action { // com.ogaclejapan.rx.binding.Rx$Action

    private TextViewAction(final AlbumAdapter.AlbumViewHolder target) {
        this.target = target;
    }


    private final AlbumAdapter.AlbumViewHolder target;

    public static Rx.Action create(final AlbumAdapter.AlbumViewHolder target) {
        return new TextViewAction(target);
    }

    @Override // com.ogaclejapan.rx.binding.Rx$Action
    public void call(final Object o, final Object o1) {
        target.setDateText((TextView) o, (String) o1);
    }
}
