/*
 * Reads a column count from layout attributes and tracks a current row index, so callers open rows
 * with nextRowIndex and then place views into the newest one with addToCurrentRow. The row
 * containers and addToRow come from the parent class.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.common.Debugger;
import com.example.beautifulmumu.R;

/**
 * 多列容器
 */
public class MultiColumnPanel extends VipComboRefreshRunnable {

    private static final String TAG = "MultiColumnPanel";

    public MultiColumnPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.current);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // Only the styled attribute at index 1 is read, as an integer defaulting to 0.
                case 1:
                    columnCount = a.getInteger(attr, 0);
                    break;
            }
        }
        Debugger.log("columnNum:" + columnCount, TAG);
        a.recycle();
    }

    /**
     * Starts at -1, so the first nextRowIndex returns 0; calling addToCurrentRow before any
     * nextRowIndex passes -1.
     */
    private int rowIndex = -1;

    protected int columnCount = 0;

    /**
     * 添加一个新行
     *
     * @return 新行的索引
     */
    public int nextRowIndex() {
        return ++rowIndex;
    }

    public void addToCurrentRow(View view) {
        addToRow(view, rowIndex, getDefaultParams());
    }

    public LinearLayout.LayoutParams getDefaultParams() {
        // Each view gets weight 1, so views added with these params split any weighted space
        // evenly.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1.0f;
        return layoutParams;
    }

    public int getCurrentRowIndex() {
        return rowIndex;
    }


}
