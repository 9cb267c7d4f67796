/*
 * Shows diagnosis orders in a RecyclerView, one row per IDiagnosisEntityModel item. Each row's
 * holder looks up the doctor-name, hospital and date text views once in bindViews. On each bind it
 * ties the item's three values to those views through RxView. onBindViewHolder casts the holder
 * and hands off to bindItem, which runs the base adapter's bind before the row's own bindings. Row
 * clicks go to the adapter's itemClickListener when one is set.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.model.IDiagnosisEntityModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class DiagnosisOrderAdapter2 extends RxRecycleBaseAdapter {

	public DiagnosisOrderAdapter2(Context context) {
		super(context);
	}

	@Override
	protected DiagnosisOrderViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
		return new DiagnosisOrderViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((DiagnosisOrderViewHolder) holder, position);
	}

	public void bindItem(DiagnosisOrderViewHolder viewHolder, int position) {
		super.onBindViewHolder(viewHolder, position);
		// The item at this position must implement IDiagnosisEntityModel, or the cast throws
		// ClassCastException.
		viewHolder.bind((IDiagnosisEntityModel)getItem(position));
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.list_item_diagnosis_order;
	}

	class DiagnosisOrderViewHolder extends BaseViewHolder implements View.OnClickListener {

		private RxView<TextView> doctorNameView;
		private RxView<TextView> hospitalView;
		private RxView<TextView> dateView;

		public DiagnosisOrderViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		protected void bindViews(View itemView) {
			doctorNameView = RxView.findById(itemView, R.id.doctor_name);
			hospitalView = RxView.findById(itemView, R.id.order_hospital);
			dateView = RxView.findById(itemView, R.id.order_date);
			itemView.setOnClickListener(this);
		}

		public void bind(IDiagnosisEntityModel diagnosisModel) {

			// All three bindings are grouped into one subscription and stored through the holder's
			// subscriptions(), so the row's bindings are held together as a unit.
			subscriptions().set(Subscriptions.from(doctorNameView.bind(diagnosisModel.getDoctorName(), RxActions.<TextView>setText())
					, hospitalView.bind(diagnosisModel.getHospitalName(), RxActions.<TextView>setText())
					, dateView.bind(diagnosisModel.getOrderTime(), RxActions.<TextView>setText())
			));
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				// The position is read when the click happens, not captured at bind time, so the
				// listener gets the row's current place even after items above it were inserted or
				// removed.
				int position = getAdapterPosition();
				itemClickListener.onItemClick(v, position, getItem(position));
			}
		}
	}
}
