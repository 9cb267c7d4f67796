/*
 * Gives every row of a TimepartPanel the height of its tallest row. TimepartPanel posts it after
 * building the rows so that getHeight returns laid-out values.
 */
package com.dalneto.ui.components;

import android.view.ViewGroup;
import android.widget.LinearLayout;

class RowHeightEqualizer implements Runnable {

    RowHeightEqualizer(TimepartPanel timepartPanel) {
        this.panel = timepartPanel;
    }

    final TimepartPanel panel;

    @Override
    public void run() {
        int fullHeight = 0;
        for (ViewGroup row : panel.rows) {
            int rowHeight = row.getHeight();
            if (fullHeight < rowHeight) {
                fullHeight = rowHeight;
            }
        }

        for (ViewGroup row : panel.rows) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
            // Rows without layout params keep their own height.
            if (layoutParams != null) {
                layoutParams.height = fullHeight;
                row.setLayoutParams(layoutParams);
            }
        }
    }
}
