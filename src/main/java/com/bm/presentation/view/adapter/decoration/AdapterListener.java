/*
 * Callbacks an adapter implements so AdapterItemDecoration can group rows by key, build and fill
 * headers and add spacing; the decoration calls them from both its offset pass and its draw pass.
 */
package com.bm.presentation.view.adapter.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * What an adapter tells {@link AdapterItemDecoration} about its sections: rows with the same key
 * form one section, and the first row of each section gets a header above it.
 */
public interface AdapterListener {

    /**
     * Section key of the row at position.
     */
    String isValidPosition(int position);

    /**
     * Called once per distinct key; the decoration keeps the holder and never recycles it.
     */
    RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    /**
     * Fills the header of the section that starts at position.
     */
    void bindHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Extra space above the row at position, in pixels.
     */
    int getSectionSpacing(int position);
}
