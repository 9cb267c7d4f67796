/*
 * ListView adapter for bill entries that shows a month header above the first entry of each month.
 * Whenever the list changes, onItemsChanged sorts the items in place by creation date, using the
 * "desc" flag given to FieldComparator. It then maps each year-month key to the index where that
 * key first appears. bindView shows the header only at indices stored in that map. Amounts get a
 * minus sign in red for type "0" and a plus sign in green otherwise.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.BillEntity;
import com.bm.util.DateUtils;
import com.bm.e.sort.FieldComparator;
import com.example.beautifulmumu.R;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MonthBillAdapter extends DataListAdapter<BillEntity> {

    /**
     * Maps the date text before its last '-' to the first sorted index that has it; for a
     * "YYYY-MM-DD" string the key is "YYYY-MM".
     */
    private Map<String, Integer> monthIndexMap = new HashMap<>();
    /**
     * Reflective handle on getCreateDate used to sort; if the lookup fails it stays null and the
     * items are left unsorted.
     */
    private Method createDateMethod;

    public MonthBillAdapter(Context context) {
        super(context);
        try {
            createDateMethod = BillEntity.class.getDeclaredMethod("getCreateDate");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_billmine;
    }

    @Override
    protected void bindView(int position, View convertView) {
        // The holder is cached in the view tag, so recycled rows skip the findViewById lookups.
        MonthViewHolder holder = (MonthViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new MonthViewHolder();
            holder.monthContainer = convertView.findViewById(R.id.container_month);
            holder.hideView = convertView.findViewById(R.id.hideView);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.moneyText = (TextView) convertView.findViewById(R.id.money);
            holder.monthText = (TextView) convertView.findViewById(R.id.tvMonth);
        }
        convertView.setTag(holder);

        // 数据绑定
        BillEntity billEntity = (BillEntity) getItem(position);
        String date = billEntity.getCreateDate();
        // 日期
        holder.dateText.setText(date);

        // 如果是月首，则显示月份标签
        if (monthIndexMap.containsValue(position)) {
            holder.monthContainer.setVisibility(View.VISIBLE);
            // getMonth returns null when the date cannot be parsed, and the label then keeps
            // whatever text the recycled row showed before.
            String month = getMonth(date);
            if (!CommonUtils.isBlank(month)) {
                holder.monthText.setText(String.format(context.getString(R.string.x_month), month));
            }
            holder.hideView.setVisibility(View.VISIBLE);
        } else {
            holder.monthContainer.setVisibility(View.GONE);
            holder.hideView.setVisibility(View.GONE);
        }

        // Position 0 gets a month header whenever its date has a key, but its hideView spacer is
        // always hidden.
        if (position == 0) {
            holder.hideView.setVisibility(View.GONE);
        }

        holder.nameText.setText(billEntity.getProductName());

        String money = billEntity.getCurrency();
        // Only type "0" counts as a deduction; any other value, including null, is shown as a
        // credit.
        if ("0".equals(billEntity.getType())) {
            holder.moneyText.setText("-" + money);
            holder.moneyText.setTextColor(Color.RED);
        } else {
            holder.moneyText.setText("+" + money);
            holder.moneyText.setTextColor(Color.GREEN);
        }

    }

    /**
     * Returns the month as a 1-based string, for example "3" for a March date, or null when
     * DateUtils cannot parse the text.
     */
    private String getMonth(String dateString) {
        int month = -1;
        try {
            Date date = DateUtils.parseDateTime(dateString);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);
            month = calendar.get(Calendar.MONTH) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month == -1 ? null : month + "";
    }

    @Override
    protected void onItemsChanged(List<BillEntity> items) {
        buildMonthIndex();
        super.onItemsChanged(items);
    }

    private void buildMonthIndex() {
        monthIndexMap.clear();
        if (CommonUtils.isCollectionEmpty(items)) {
            return;
        }

        if (createDateMethod != null) {
            // Sorting changes the adapter's own list in place, so positions a caller held before
            // the change may no longer match.
            Collections.sort(items, new FieldComparator(createDateMethod, "desc"));
        }

        int size = items.size();
        for (int i = 0; i < size; i++) {
            BillEntity billEntity = items.get(i);
            String key = getMonthKey(billEntity);
            // Only the first index for each key is stored, which in the sorted list marks where a
            // month's run begins; entries whose dates are blank or have no '-' get no key and
            // never start a header.
            if (!CommonUtils.isBlank(key) && !monthIndexMap.containsKey(key)) {
                Debugger.print("发现合适的position：" + i);
                monthIndexMap.put(key, i);
            }
        }
    }

    /**
     * A date containing no '-' gives a null key; otherwise everything before the last '-' is
     * returned.
     */
    private String getMonthKey(BillEntity billEntity) {
        String key = null;
        String date = billEntity.getCreateDate();
        if (!CommonUtils.isBlank(date) && date.contains("-")) {
            int index = date.lastIndexOf("-");
            key = date.substring(0, index);
        }
        Debugger.print("getKey---key:" + key);
        return key;
    }


    private class MonthViewHolder {
        public View monthContainer;
        public TextView monthText;
        public TextView nameText;
        public TextView dateText;
        public TextView moneyText;
        public View hideView;
    }


}
