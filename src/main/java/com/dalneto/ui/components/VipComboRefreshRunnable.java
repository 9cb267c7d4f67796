/*
 * Rows are plain horizontal LinearLayouts created on demand by addToRow. dispatchDraw draws the
 * children first and the lines afterwards, so the lines lie on top of the cells. With the defaults
 * the width is 0 and nothing is drawn; a subclass overrides getBorderWidth to a positive value to
 * get lines.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.beautifulmumu.R;

/**
 * Base of MultiColumnPanel: a vertical stack of horizontal rows. Views are added to a row by its
 * index, rows are created as needed, and lines of getBorderColor() and getBorderWidth() are drawn
 * between the rows and between the cells of each row.
 */
public class VipComboRefreshRunnable extends LinearLayout {

    /**
     * Kept for creating the row layouts in addToRow.
     */
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Read from R.styleable.current index 0; 0 when it is absent.
     */
    protected int rowCount;

    private final Paint borderPaint = new Paint();

    public VipComboRefreshRunnable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        // A ViewGroup skips its own drawing unless told otherwise, and the lines are drawn here.
        setWillNotDraw(false);

        // The attributes must be released with recycle, which happens once they are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.current);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            // getIndex returns positions within R.styleable.current, not attribute ids.
            if (attr == 0) {
                rowCount = a.getInteger(attr, 0);
            }
        }
        a.recycle();
    }

    public void addToRow(View view, int row, LinearLayout.LayoutParams params) {
        // Adds every missing row up to and including the index: on an empty panel, addToRow(v, 2,
        // p) creates rows 0, 1 and 2 and puts v in row 2.
        while (getChildCount() <= row) {
            LinearLayout newRow = new LinearLayout(context);
            newRow.setOrientation(HORIZONTAL);
            addView(newRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) getChildAt(row)).addView(view, params);
    }

    protected int getBorderWidth() {
        return 0;
    }

    protected int getBorderColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A width of 0 or less turns the lines off entirely.
        if (getBorderWidth() <= 0) {
            return;
        }
        borderPaint.setColor(getBorderColor());
        // The stroke is centred on each line, so half of its width falls on either side of the
        // edge.
        borderPaint.setStrokeWidth(getBorderWidth());
        for (int r = 0; r < getChildCount(); r++) {
            View row = getChildAt(r);
            // Every row but the first gets a line along its top edge, across the row's width.
            if (r > 0) {
                canvas.drawLine(row.getLeft(), row.getTop(), row.getRight(), row.getTop(), borderPaint);
            }
            if (row instanceof ViewGroup) {
                ViewGroup cells = (ViewGroup) row;
                // Each cell but the first gets a vertical line at its left edge, in panel
                // coordinates (row left plus cell left), spanning the row; three cells give two
                // lines.
                for (int c = 1; c < cells.getChildCount(); c++) {
                    float x = row.getLeft() + cells.getChildAt(c).getLeft();
                    canvas.drawLine(x, row.getTop(), x, row.getBottom(), borderPaint);
                }
            }
        }
    }
}
