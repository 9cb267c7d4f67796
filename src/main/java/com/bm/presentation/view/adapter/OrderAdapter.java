/*
 * Fills a list of OrderEntity rows for a list view, showing each order's doctor name and start
 * time. bindView keeps the looked-up child views in an OrderTag stored on the row view, so each
 * reused row skips the lookups. Each row also decides whether its divider shows, based on its
 * position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.OrderEntity;
import com.example.beautifulmumu.R;

public class OrderAdapter extends DataListAdapter<OrderEntity> {

	public OrderAdapter(Context context) {
		super(context);
	}

	@Override
	protected void bindView(int position, View convertView) {
		OrderTag tag = (OrderTag) convertView.getTag();
		// A row view that has no tag yet gets its three child views looked up once and cached in a
		// new OrderTag.
		if (tag == null) {
			tag = new OrderTag();
			tag.nameView = (TextView) convertView.findViewById(R.id.doctor_name);
			tag.dateView = (TextView) convertView.findViewById(R.id.order_date);
			tag.dividerView = convertView.findViewById(R.id.divider);
		}
		convertView.setTag(tag);
		// 第一条不显示分割线
		if (position == 0) {
			tag.dividerView.setVisibility(View.GONE);
		} else {
			tag.dividerView.setVisibility(View.VISIBLE);
		}

		OrderEntity order = (OrderEntity) getItem(position);
		tag.nameView.setText(CommonUtils.nullToEmpty(order.getDoctorName()));
		// Both texts pass through nullToEmpty, so a null field is shown as blank text.
		tag.dateView.setText(CommonUtils.nullToEmpty(order.getStartTime()));

	}

	// 去除最后一个空格及其之后的字符
	private String trimLastWord(String doctorTitle) {
		// For "Chief Physician" the result is "Chief". With no space, lastIndexOf returns -1 and
		// substring throws; a null argument throws as well. In both cases the catch leaves the
		// result null.
		String lastTitle = null;
		try {
			lastTitle = doctorTitle.trim().substring(0, doctorTitle.lastIndexOf(" "));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastTitle;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_myorder;
	}

	private class OrderTag {
		public TextView nameView;
		public TextView dateView;
		public View dividerView;
	};
}
