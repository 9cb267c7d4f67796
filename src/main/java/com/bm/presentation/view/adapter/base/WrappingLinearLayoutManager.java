/*
 * A LinearLayoutManager fixed to vertical, non-reversed layout.
 */
package com.bm.presentation.view.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical layout manager for a list whose height wraps its rows (LinearLayoutManager measures
 * wrap_content lists by their rows).
 */
public class WrappingLinearLayoutManager extends LinearLayoutManager {

    public WrappingLinearLayoutManager(RecyclerView recyclerView) {
        // Only the context is taken from the list; the manager still has to be set on it with
        // setLayoutManager.
        super(recyclerView.getContext(), VERTICAL, false);
    }
}
