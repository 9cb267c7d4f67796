/*
 * Test helpers that read rows straight from a RecyclerDataAdapter, either on a given RecyclerView
 * or on the one with id mRecyclerView inside a screen.
 */
package com.bm.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.bm.presentation.view.adapter.RecyclerDataAdapter;
import com.example.beautifulmumu.R;

/** Reads what a list (or a list screen) shows, through its RecyclerView's adapter. */
public final class Lists {
    private Lists() {
    }

    public static int size(Activity list) {
        return adapter(list).size();
    }

    /**
     * The cast to T is unchecked, so a caller asking for the wrong type gets a ClassCastException
     * only where it uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T item(Activity list, int position) {
        return (T) adapter(list).getItem(position);
    }

    @SuppressWarnings("unchecked")
    public static <T> T item(RecyclerView list, int position) {
        return (T) ((RecyclerDataAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    /**
     * Requires the screen to hold a RecyclerView with id mRecyclerView whose adapter is a
     * RecyclerDataAdapter; otherwise the cast or lookup throws.
     */
    private static RecyclerDataAdapter<?, ?> adapter(Activity list) {
        return (RecyclerDataAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter();
    }
}
