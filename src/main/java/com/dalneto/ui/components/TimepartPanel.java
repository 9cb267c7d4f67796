/*
 * Lays out a titled grid of time-slot buttons. refresh sorts the timeparts ascending by getDate,
 * fills rows of columnCount buttons inside the container, pads the last row with invisible items,
 * then posts a RowHeightEqualizer to even out row heights. Each button carries its DoctorTimepart
 * as its tag and is disabled when that part's isbuy is "1". Clicks go to the listener set through
 * setOnPanelItemClickListener.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.GroupedTimeparts;
import com.bm.e.sort.FieldComparator;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 以多列网格显示医生时间段的面板
 */
public class TimepartPanel extends LinearLayout implements View.OnClickListener {

    private TextView titleView;

    private LinearLayout container;

    private static final int VIDEO_LIST_LAYOUT = R.layout.panel_simple_videolist;

    private static final int VIDEO_CONTAINER_LAYOUT = R.layout.panel_simple_videocontainer;

    private static final int TIMEPART_ROOT_LAYOUT = R.layout.panel_timepart_root;

    private Context context;

    private LayoutInflater inflater;

    private List<DoctorTimepart> timeparts;

    /**
     * Rebuilt by refresh in the same order as the rows added to container; RowHeightEqualizer
     * reads it after a delay.
     */
    List<ViewGroup> rows = new ArrayList<>();

    /**
     * Defaults to 4 unless the styled attribute at index 1 overrides it; setColumnCount only takes
     * effect on the next refresh.
     */
    private int columnCount = 4;

    private GroupedTimeparts groupedTimeparts;

    private OnClickListener itemClickListener;

    public TimepartPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.current);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 1:
                    columnCount = a.getInteger(attr, columnCount);
                    break;
            }
        }
        a.recycle();

        this.setOrientation(VERTICAL);
        this.setMinimumHeight(100);
        // Inflating with this panel as root attaches the root layout's views directly beneath it,
        // which is where titleView and container are then found.
        View contentView = inflater.inflate(TIMEPART_ROOT_LAYOUT, this);
        this.container = (LinearLayout) contentView.findViewById(R.id.timepart_container);
        this.titleView = (TextView) contentView.findViewById(R.id.timepart_title);
    }

    public TimepartPanel(Context context) {
        this(context, null);
    }

    public void setTitle(String text) {
        this.titleView.setText(text);
    }

    public void setTitle(int stringId) {
        this.titleView.setText(this.context.getString(stringId));
    }

    public void setTitleTextColor(int color) {
        this.titleView.setTextColor(color);
    }

    private void setTimeparts(List<DoctorTimepart> timeparts) {
        this.timeparts = timeparts;
        refresh();
    }

    public void setGroupedTimeparts(GroupedTimeparts groupedTimeparts) {
        this.groupedTimeparts = groupedTimeparts;
        // setTimeparts rebuilds the whole grid at once.
        setTimeparts(groupedTimeparts.getTimeParts());
    }

    public void refresh() {
        Debugger.print("refresh");
        // Clearing the views and the rows list together keeps row indexes in step with the
        // container's children.
        container.removeAllViews();
        rows.clear();
        if (timeparts == null || timeparts.size() == 0) {
            Debugger.print("数据数量为0");
            return;
        }
        // Sorts the caller's list in place, calling getDate through reflection; if the lookup or
        // the sort throws, the items are shown in their current order.
        try {
            Method sortMethod = DoctorTimepart.class.getMethod("getDate");
            Collections.sort(timeparts, new FieldComparator(sortMethod, "asc"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int currentRow = -1;
        for (int i = 0; i < timeparts.size(); i++) {
            DoctorTimepart timepart = timeparts.get(i);
            // Integer division picks the row: with 4 columns, items 0-3 fill row 0 and item 4
            // opens row 1, because a row is added exactly when the index reaches rows.size().
            currentRow = i / columnCount;
            if (rows.size() == currentRow) {
                addRow();
            }
            addItem(currentRow, timepart);
        }

        if (currentRow != -1) {
            // 用不可见的占位项补齐最后一行
            ViewGroup rowViewGroup = rows.get(rows.size() - 1);
            int count = rowViewGroup.getChildCount();
            // Example: 6 items in 4 columns leave 2 in the last row, so 2 invisible weighted items
            // make those buttons as wide as the ones in full rows.
            int remain = columnCount - count;
            for (int i = 0; i < remain; i++) {
                addItem(currentRow, null, true);
            }

            postInvalidate();
            // The 100 ms delay lets the new rows be laid out before their heights are compared.
            this.postDelayed(new RowHeightEqualizer(this),100);
        }
    }

    public void setColumnCount(int count) {
        this.columnCount = count;
    }

    private void addRow() {
        Debugger.print("addRow------------");
        // Only the inner view with id container goes into rows; the inflated root is what the
        // panel holds, with 5 px margins.
        View rootView = inflater.inflate(VIDEO_CONTAINER_LAYOUT, null);
        ViewGroup container = (ViewGroup) rootView.findViewById(com.alibaba.openim.kit.R.id.container);
        rows.add(container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);
        this.container.addView(rootView, layoutParams);
    }

    /**
     * Appends one weighted item to the given row; passing true as the optional flag adds an
     * invisible placeholder that takes up space but gets no text, tag or listener.
     */
    private void addItem(int row, DoctorTimepart timepart, boolean... invisible) {
        boolean hidden = false;
        if (invisible != null && invisible.length > 0) {
            hidden = invisible[0];
        }
        ViewGroup container = rows.get(row);
        if (container == null) {
            Debugger.print("添加列时，获取的列容器为空！");
            return;
        }

        View itemRootView = inflater.inflate(VIDEO_LIST_LAYOUT, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        layoutParams.setMargins(5, 5, 5, 5);
        container.addView(itemRootView, layoutParams);
        if (hidden) {
            itemRootView.setVisibility(INVISIBLE);
            return;
        }

        Button button = (Button) itemRootView.findViewById(R.id.content);
        button.setOnClickListener(this);

        try {
            // getDoctortimepart is parsed as seconds and multiplied by 1000 for Date; if parsing
            // fails, the button gets no text but is still tagged and clickable.
            Date date = new Date(Long.parseLong(timepart.getDoctortimepart()) * 1000);
            button.setText(DateUtils.formatHourMinute(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        button.setTag(timepart);

        // Only isbuy equal to "1" disables the button; any other value, null included, leaves it
        // enabled.
        if ("1".equals(timepart.isbuy)) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    public void setOnPanelItemClickListener(OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    private static final String UNBOUGHT_FLAG = "0";

    private static final String BOUGHT_FLAG = "1";

    @Override
    public void onClick(View v) {
        // Forwards the clicked button, whose tag holds its DoctorTimepart; with no listener set,
        // clicks are ignored.
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
    }

}
