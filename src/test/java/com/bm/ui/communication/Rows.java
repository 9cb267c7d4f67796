package com.bm.ui.communication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.view.adapter.RecyclerDataAdapter;

/** Reads and taps the rows of the list screens. */
public final class Rows {
    private Rows() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T item(RecyclerView list, int position) {
        return ((RecyclerDataAdapter<T, ?>) list.getAdapter()).getItem(position);
    }

    /** The row's view at a position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
