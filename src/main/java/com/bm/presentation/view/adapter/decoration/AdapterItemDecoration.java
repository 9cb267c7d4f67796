/*
 * Asks an AdapterListener for section keys, spacing and header holders. getItemOffsets reserves
 * the spacing plus the header height above each row, and onDrawOver paints the cached header into
 * that gap; both passes find section starts with startsSection and reach headers through
 * getHeader, which fills the map on first use.
 */
package com.bm.presentation.view.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bm.util.Util2;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a section header above the first row of each section and leaves room for it, plus the
 * spacing the adapter asks for. Each section's header is made and bound once, then drawn from
 * that copy.
 */
public class AdapterItemDecoration extends RecyclerView.ItemDecoration {

    private final AdapterListener adapter;
    /**
     * Keyed by section key, so separate sections with the same key share one header, bound for
     * whichever position created it first.
     */
    private final Map<String, RecyclerView.ViewHolder> headers = new HashMap<>();

    public AdapterItemDecoration(AdapterListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows being removed report NO_POSITION and get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int top = adapter.getSectionSpacing(position);
        // Example: a spacing of 8 and a 40-pixel header give a 48-pixel top offset at a section
        // start, and 8 on any other row.
        if (startsSection(position)) {
            top += getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && startsSection(position)) {
                View header = getHeader(parent, position).itemView;
                canvas.save();
                // Moving up by the header height from the row's top puts the header in the gap
                // getItemOffsets left, and adding translationY keeps it with the row during item
                // animations; save and restore keep this shift from reaching the next header.
                canvas.translate(child.getLeft(), child.getTop() + child.getTranslationY() - header.getHeight());
                header.draw(canvas);
                canvas.restore();
            }
        }
    }

    private boolean startsSection(int position) {
        // Keys A, A, B at positions 0 to 2 make positions 0 and 2 section starts; TextUtils.equals
        // treats two null keys as equal.
        return position == 0
                || !TextUtils.equals(adapter.isValidPosition(position), adapter.isValidPosition(position - 1));
    }

    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        String key = adapter.isValidPosition(position);
        RecyclerView.ViewHolder holder = headers.get(key);
        if (holder == null) {
            holder = adapter.createHeaderViewHolder(parent);
            adapter.bindHolder(holder, position);
            // Before the list has its own width (its first measure), the screen width stands in.
            int width = parent.getWidth() > 0 ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                    : Util2.getScreenWidth(parent.getContext());
            View header = holder.itemView;
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Measured and laid out once, at the width of that moment, and not again if the list's
            // width later changes.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(key, holder);
        }
        return holder;
    }
}
