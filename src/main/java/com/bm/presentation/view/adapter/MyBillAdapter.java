/*
 * ListView adapter for bill entries; each row shows the product name, a signed and coloured
 * amount, a date and a balance. The creation date is read as Unix seconds and formatted by
 * DateUtils. The balance is parsed as a double. If the date fails to parse, the raw date text is
 * shown; if the balance fails, a balance of 0 is shown.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bm.data.entity.BillEntity;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

public class MyBillAdapter extends DataListAdapter<BillEntity> {

    public MyBillAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_mybill;
    }

    @Override
    protected void bindView(int  position, View convertView) {
        BillViewHolder holder = (BillViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new BillViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.itemname);
            holder.balanceText = (TextView) convertView.findViewById(R.id.yue);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.amountText = (TextView) convertView.findViewById(R.id.fubi);
        }
        convertView.setTag(holder);

        BillEntity billEntity = (BillEntity) getItem(position);

        holder.nameText.setText(billEntity.getProductName());
        String amount = billEntity.getCurrency();
        // Only type "0" is shown as a red deduction; any other type, including null, is a green
        // credit.
        if ("0".equals(billEntity.getType())) {
            holder.amountText.setText("-" + amount);
            holder.amountText.setTextColor(Color.RED);
        } else {
            holder.amountText.setText("+" + amount);
            holder.amountText.setTextColor(Color.GREEN);
        }

        String dateStr = billEntity.getCreateDate();
        try {
            // Multiplied by 1000 because Date takes milliseconds, so "1" becomes 1000 ms; a
            // non-numeric or null string throws, and the raw text is kept.
            dateStr = DateUtils.formatDate(new Date(Long.parseLong(dateStr) * 1000L));
        } catch (Exception e) {
        }
        holder.dateText.setText(dateStr);

        // Used when getBalance is null or not numeric; the double is turned into text by
        // concatenation, so a balance of 12 shows as "12.0".
        double balance = 0;

        try {
            balance = Double.parseDouble(billEntity.getBalance());
        } catch (Exception e) {
        }
        holder.balanceText.setText(String.format(context.getString(R.string.x_fubi), "" + balance));


    }


    private class BillViewHolder {
        public TextView nameText;
        public TextView amountText;
        public TextView dateText;
        public TextView balanceText;
    }
}
