/*
 * A RecyclerView that installs its own scroll listener at construction and keeps its first child
 * in topChild, which both onLayout and that listener update; setOnItemScrollChangeListener chooses
 * who hears top-item changes.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ItemScrollRecyclerView extends RecyclerView {

    ItemScrollChangeListener itemScrollChangeListener;

    View topChild;

    public ItemScrollRecyclerView(Context context) {
        this(context, null);
    }

    public ItemScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(new ItemScrollListener(this));
    }

    public void setOnItemScrollChangeListener(ItemScrollChangeListener listener) {
        this.itemScrollChangeListener = listener;
    }

    public interface ItemScrollChangeListener {

        /**
         * @param view     top item
         * @param position top item position
         */
        void onTopItemChanged(View view, int position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Resetting topChild after each layout keeps the first child placed by layout from being
        // reported as a change on the next scroll.
        topChild = this.getChildAt(0);
    }

}
