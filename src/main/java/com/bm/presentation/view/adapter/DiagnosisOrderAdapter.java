/*
 * Shows each DiagnosisEntity as a list row with the doctor name, hospital and time, each set to an
 * empty string when null. bindView reuses a holder kept in the row's tag and creates it with view
 * lookups the first time a view is bound.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.DiagnosisEntity;
import com.example.beautifulmumu.R;

public class DiagnosisOrderAdapter extends DataListAdapter<DiagnosisEntity> {

    public DiagnosisOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(int position, View view) {

        DiagnosisOrderViewHolder viewHolder = (DiagnosisOrderViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new DiagnosisOrderViewHolder();
            viewHolder.doctorName = (TextView) view.findViewById(R.id.doctor_name);
            viewHolder.hospital = (TextView) view.findViewById(R.id.order_hospital);
            viewHolder.date = (TextView) view.findViewById(R.id.order_date);
            viewHolder.divider = view.findViewById(com.alibaba.openim.kit.R.id.divider);
        }
        // Setting the tag after creating the holder means the lookups run once per row view
        // instead of on every bind.
        view.setTag(viewHolder);
        DiagnosisEntity order = getItem(position);
        // Null values become empty text, so a recycled row never keeps the previous order's text.
        viewHolder.doctorName.setText(CommonUtils.nullToEmpty(order.droctorName));
        viewHolder.hospital.setText(CommonUtils.nullToEmpty(order.doctorHospital));
        viewHolder.date.setText(CommonUtils.nullToEmpty(order.getTime()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_diagnosis_order;
    }

    private class DiagnosisOrderViewHolder {
        public TextView doctorName;
        public TextView hospital;
        public TextView date;
        public View divider;
    }
}
