/*
 * Watches scrolling of an ItemScrollRecyclerView and, through the owner's listener, reports each
 * time a different view becomes its first child, along with that child's position.
 */
package com.dalneto.ui.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemScrollListener extends RecyclerView.OnScrollListener {
    final ItemScrollRecyclerView owner;

    ItemScrollListener(ItemScrollRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        View topChild = owner.getChildAt(0);
        if (owner.itemScrollChangeListener == null || topChild == null) {
            return;
        }

        // Scrolls that leave the same first child report nothing, so the listener fires once per
        // change.
        if (topChild == owner.topChild) {
            return;
        }

        owner.topChild = topChild;
        owner.itemScrollChangeListener.onTopItemChanged(owner.topChild, owner.getChildPosition(owner.topChild));
    }
}
